package countdown

import android.app.Activity
import android.os.CountDownTimer
import app.util.AppUtils
import vn.fenvomex.battery5.domain.model.DurationInfo

/**
 * Closes the charging screen once the chosen duration has passed; with "always" it stays.
 */
class ChargingCountDown(private val activity: Activity) :
    CountDownTimer(AppUtils.getSpManager().durationValue.coerceAtLeast(0L), 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        if (AppUtils.getSpManager().durationValue != DurationInfo.DURATION_ALWAYS.value) {
            activity.finish()
        }
    }
}
