package reminderui

import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import java.util.Calendar
import vn.fenvomex.battery5.presenter.reminder.FullScreenReminderActivity

/**
 * The reminder's live clock: each run shows the time and the day, then runs again a second later,
 * until the reminder's views are gone. kind 0 is the only kind.
 */
class ClockTickRunnable(
    private val calendar: Calendar,
    private val kind: Int,
    private val activity: FullScreenReminderActivity
) : Runnable {

    override fun run() {
        val binding = activity.reminderBinding ?: return
        calendar.timeInMillis = System.currentTimeMillis()
        binding.tvTime.text = DateFormat.getTimeFormat(activity).format(calendar.time)
        binding.tvDay.text = DateFormat.format("EEEE, d MMMM", calendar)
        Handler(Looper.getMainLooper()).postDelayed(this, 1000L)
    }
}
