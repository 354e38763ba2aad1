package support

import android.app.Activity
import lockscreen.LockScreenCompat

/** The reminder's lock-screen set-up under the name it calls (an R8-merged helper of the app). */
object CrashReportBuilder {
    fun prepareActivity(activity: Activity) = LockScreenCompat.prepareActivity(activity)
}
