package reminderui

import android.view.View
import vn.fenvomex.battery5.presenter.reminder.FullScreenReminderActivity

/**
 * The reminder's taps, by the view tapped: 0 the close icon and 3 the space around the card close
 * the reminder; 1 the card and 2 its button open the app.
 */
class ReminderClickListener(private val activity: FullScreenReminderActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1, 2 -> activity.openMainAndFinish()
            else -> activity.finish()
        }
    }
}
