/*
 * Handles results for MainActivity. Type 1 takes an `ActivityOutcome`; every other type ignores
 * its argument and checks the full-screen intent permission. Both paths can start
 * `ReminderScheduler.schedule` and then show the rating dialog. The only exception is when
 * full-screen intents are not allowed: then the permission dialog is shown instead, and neither
 * scheduling nor rating happens.
 */
package app.main.callbacks

import activityresult.ActivityOutcome
import activityresult.ResultCallback
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import tasks.ResultListener
import vn.fenvomex.battery5.presenter.main.MainActivity

/** Result callbacks of MainActivity: type 1 handles an activity result, any other type a Boolean permission result. */
class MainActivityResultCallback(
    private val activity: MainActivity,
    private val type: Int
) : ResultListener<Any>, ResultCallback {

    override fun onResult(o: Any) {
        val act = activity
        when (type) {
            1 -> {
                val result = o as ActivityOutcome
                // Only `RESULT_OK` schedules the reminder. A cancelled result still shows the
                // rating dialog.
                if (result.resultCode == Activity.RESULT_OK) {
                    vn.fenvomex.battery5.presenter.reminder.ReminderScheduler.schedule(act)
                }
                act.showRatingDialog()
            }
            else -> {
                // `canUseFullScreenIntent` exists from API 34. On older versions the permission is
                // treated as granted.
                val canUseFullScreenIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val notificationManager = act.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.canUseFullScreenIntent()
                } else true

                if (!canUseFullScreenIntent) {
                    act.showFullScreenIntentDialog()
                } else {
                    vn.fenvomex.battery5.presenter.reminder.ReminderScheduler.schedule(act)
                    act.showRatingDialog()
                }
            }
        }
    }
}
