/*
 * Builds fixed storage path strings once, when the object is first used, and offers helpers for an
 * audio cache path and a byte-stream file copy. Most paths sit under the app's external files
 * directory, and one sits under the external cache directory. Every path string ends with a slash.
 * Only getAudioPath creates a folder on disk.
 */
package app.theme

import com.batterycharger.artcharginganimation.themebatteryscreen.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import app.context.AppContextHolder

object StorageUtils {

    /**
     * Both the internal and external bases point at this same directory, so tempStorage and
     * tempImageStorage are the same path, as are soundStorage and audioDownloadStorage.
     */
    private val externalFileStorage = AppContextHolder.getContext().getExternalFilesDir(null)
        .toString()
    private val internalFileStorage = externalFileStorage
    val videoStorage = "$internalFileStorage/video/"
    val imageStorage = "$internalFileStorage/images/"
    val soundStorage = "$internalFileStorage/audio/"
    val tempStorage = "$internalFileStorage/temp/"
    val thumnailStorage = "$internalFileStorage/thumnail/"
    const val defaultValue = 0
    private val exteralFileStorage = externalFileStorage
    /**
     * Unlike the others, this path sits under the external cache directory rather than the files
     * directory.
     */
    val videoDownloadStorage =
        "${AppContextHolder.getContext().externalCacheDir}/video/"
    val audioDownloadStorage = "$exteralFileStorage/audio/"
    val tempImageStorage = "$exteralFileStorage/temp/"
    val configStorage = "$exteralFileStorage/config/"
    /**
     * The folder name comes from a string resource, read when the object initializes.
     */
    val customFolder =
        "$exteralFileStorage/${AppContextHolder.getContext().getString(R.string.folder_name)}/"
    val fontStorage = "$exteralFileStorage/font/"
    val lockStorage = "$exteralFileStorage/locker/"


    /**
     * Makes sure the audio folder under the internal cache directory exists, then returns that
     * folder's path with id appended.
     */
    fun getAudioPath(id: String): String {
        val audioFolder =
            File(AppContextHolder.getContext().cacheDir, "/audio/")
        if (!audioFolder.exists()) audioFolder.mkdirs()
        return File(
            AppContextHolder.getContext().cacheDir,
            "/audio/" + id
        ).path
    }

    fun copyFile(inPath: String, outPath: String) {
        // Any failure is swallowed; the copy is best effort
        runCatching {
            val `in`: InputStream = FileInputStream(File(inPath))
            `in`.use {
                val out: OutputStream = FileOutputStream(File(outPath))
                out.use {
                    val buffer = ByteArray(1024)
                    var read: Int
                    // Copies in 1024-byte chunks until read returns -1 at end of stream, and both
                    // streams close through use even when a read or write fails.
                    while (`in`.read(buffer).also { read = it } != -1) {
                        out.write(buffer, 0, read)
                    }
                }
            }
        }
    }
}
