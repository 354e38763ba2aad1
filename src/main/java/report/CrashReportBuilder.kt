package report

import android.app.Activity
import android.util.Log

/** Names the screen in the log, for crash reports. */
object CrashReportBuilder {
    fun attach(activity: Activity) {
        Log.i("CrashReport", "screen: " + activity.javaClass.simpleName)
    }
}
