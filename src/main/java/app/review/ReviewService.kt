package app.review

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * The review service of Play in-app review: [connection] is the connection to the Play Store,
 * null when the Play Store app is not installed; [packageName] is the app's package name.
 */
class ReviewService(val context: Context) {
    val connection: ReviewConnection? = if (hasPlayStore(context)) ReviewConnection(context) else null
    val packageName: String = context.packageName

    companion object {
        @JvmField
        val logger = ReviewLogger("ReviewService")

        private fun hasPlayStore(context: Context): Boolean = try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

/** The connection to the Play Store's review service; requests run on its [handler]. */
class ReviewConnection(val context: Context) {
    val handler = Handler(Looper.getMainLooper())
}

/** Play core's log helper: [tag] is the log tag, [info] logs a formatted message. */
class ReviewLogger(name: String) {
    val tag: String = "PlayCore"

    private val prefix = "UID: [${android.os.Process.myUid()}]  PID: [${android.os.Process.myPid()}] $name : "

    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, prefix + String.format(format, *args))
    }

    companion object {
        /** Formats a message for the given tag. */
        @JvmStatic
        fun format(tag: String, message: String, vararg args: Any?): String = "$tag : " + String.format(message, *args)
    }
}
