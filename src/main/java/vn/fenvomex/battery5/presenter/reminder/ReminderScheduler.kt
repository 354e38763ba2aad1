package vn.fenvomex.battery5.presenter.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Arms the full-screen reminder: one alarm, a day after the last call (opening the app or seeing
 * the reminder arms it again), that ReminderReceiver turns into the reminder's notification.
 */
object ReminderScheduler {
    const val REMINDER_DELAY_MS = 24 * 60 * 60 * 1000L

    /** True while FullScreenReminderActivity is alive, so no second reminder is posted over it. */
    @JvmField
    var isShowing = false

    fun schedule(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + REMINDER_DELAY_MS,
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, ReminderReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }
}
