package screen

import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import app.util.AppUtils
import vn.fenvomex.battery5.domain.model.ClosingMethod
import vn.fenvomex.battery5.presenter.charging.ChargingActivity

/**
 * Kind 0, the close button: closes the screen. Kind 1, a tap on the screen: closes it on a single
 * tap, or on the second of two quick taps, as the closing method setting says.
 */
class ChargingClickListener(private val activity: ChargingActivity, private val kind: Int) : View.OnClickListener {
    private var lastTap = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.uptimeMillis()
        val method = ClosingMethod.valuesOfName(AppUtils.getSpManager().closingMethod)
        if (kind == 0 || method == ClosingMethod.SINGLE_TAP ||
            (lastTap != 0L && now - lastTap <= ViewConfiguration.getDoubleTapTimeout())
        ) {
            activity.finish()
        }
        lastTap = now
    }
}
