package download

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import java.io.File

suspend fun FlowCollector<DownloadState>.downloadFile(filePath: String, source: ResponseBody) {
    emit(DownloadState.Progress(0))
    try {
        // Ghi nội dung vào file và tính tiến độ
        val file = File(filePath)
        source.byteStream().use { inputStream ->
            file.outputStream().use { outputStream ->
                val totalLength = source.contentLength()
                // Data is copied in 8 KiB chunks.
                val buffer = ByteArray(8 * 1024)
                var bytesRead = inputStream.read(buffer)
                var totalBytesRead = 0L
                // read returns -1 at end of stream, and each chunk is written before the next
                // read.
                while (bytesRead >= 0) {
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead
                    bytesRead = inputStream.read(buffer)
                    // Percent of the content length, for example 4,096 of 16,384 bytes gives 25.
                    // Long math keeps the multiply by 100 from overflowing. An unknown length (-1)
                    // or an empty body reports no progress.
                    if (totalLength > 0) {
                        emit(DownloadState.Progress((totalBytesRead * 100 / totalLength).toInt()))
                    }
                }
            }
        }
        emit(DownloadState.Ready)
    } catch (e: Exception) {
        // Ghi nhận lỗi lên Crashlytics
        FirebaseCrashlytics.getInstance().recordException(e)
        // Xóa file tải dở
        val pathList = arrayListOf(filePath)
        // The partial file is deleted so a failure leaves nothing at filePath.
        for (path in pathList) {
            val tempFile = File(path)
            if (tempFile.exists()) {
                tempFile.delete()
            }
        }
        // Failed is emitted only after logging and cleanup.
        emit(Failed(e))
    }
}
