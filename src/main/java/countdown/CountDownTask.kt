package countdown

import android.os.CountDownTimer

/**
 * Counts down [millis] in one-second ticks, keeping the time left in [holder], and runs the
 * holder's onFinished at the end.
 */
class CountDownTask(private val holder: CountDownController, millis: Long) :
    CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        holder.remainingTime = millisUntilFinished
    }

    override fun onFinish() {
        holder.remainingTime = 0L
        holder.isStopped = true
        holder.onFinished?.invoke()
    }
}
