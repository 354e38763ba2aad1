package download

import X8.f_2
import f9.H_2
import java.io.File
import java.util.Collections

suspend fun f_2<DownloadState>.downloadFile(filePath: String, source: H_2) {
    c(DownloadState.Idle(0))
    try {
        // Ghi nội dung vào file và tính tiến độ
        val file = File(filePath)
        source.k().O().use { inputStream ->
            file.outputStream().use { outputStream ->
                val totalLength = source.d()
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
                    // Percent of source.d(), for example 4,096 of 16,384 bytes gives 25. Long math
                    // keeps the multiply by 100 from overflowing.
                    val progress = (totalBytesRead * 100 / totalLength).toInt()
                    c(DownloadState.Idle(progress))
                }
            }
        }
        c(DownloadState.Ready)
    } catch (e: Exception) {
        // Ghi nhận lỗi lên Crashlytics
        val crashlytics = H6.h_2.c().b(R6.c_2::class.java) as R6.c_2?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val core = crashlytics.a
        core.o.a.a(B3.f_2(core, e, Collections.emptyMap<String, String>(), 12))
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
        c(Failed(e))
    }
}
