package report

import android.app.Activity
import android.util.Log

/** Names the screen in the crash reports (Crashlytics is not served: it only logs). */
object CrashReportBuilder {
    fun attach(activity: Activity) {
        Log.i("CrashReport", "screen: " + activity.javaClass.simpleName)
    }
}
