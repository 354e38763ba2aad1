package lockscreen

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/** Showing an activity over the lock screen; the activity-level calls exist from API 27. */
object LockScreenCompat {
    /** Shows the activity over the lock screen and turns the screen on for it. */
    fun prepareActivity(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true)
            activity.setTurnScreenOn(true)
        } else {
            activity.window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    fun clearShowWhenLocked(activity: Activity) = activity.setShowWhenLocked(false)

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    fun clearTurnScreenOn(activity: Activity) = activity.setTurnScreenOn(false)
}
