package z6

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log

/** Play in-app review's ReviewInfo under its R8 name. */
typealias a_2 = com.google.android.play.core.review.ReviewInfo

/**
 * The review service of Play in-app review (R8 names): [a] is the connection to the Play Store,
 * null when the Play Store app is not installed; [b] is the app's package name.
 */
class e_2(val context: Context) {
    val a: ReviewConnection? = if (hasPlayStore(context)) ReviewConnection(context) else null
    val b: String = context.packageName

    companion object {
        @JvmField
        val c = ReviewLogger("ReviewService")

        private fun hasPlayStore(context: Context): Boolean = try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

/** The connection to the Play Store's review service; requests run on the handler of [a]. */
class ReviewConnection(val context: Context) {
    private val handler = Handler(Looper.getMainLooper())

    fun a(): Handler = handler
}

/** Play core's log helper: [b_3] is the tag, [b] logs a formatted message. */
class ReviewLogger(tag: String) {
    val b_3: String = "PlayCore"

    private val prefix = "UID: [${android.os.Process.myUid()}]  PID: [${android.os.Process.myPid()}] $tag : "

    fun b(format: String, vararg args: Any?) {
        if (Log.isLoggable(b_3, Log.INFO)) Log.i(b_3, prefix + String.format(format, *args))
    }
}
