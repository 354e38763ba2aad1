package screen

import android.os.CountDownTimer

/**
 * The charging screen's fixed window (total ms, ticking every interval ms); it only measures time.
 */
class ChargingTimer(total: Long, interval: Long) : CountDownTimer(total, interval) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {}
}
