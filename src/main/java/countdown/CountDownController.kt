package countdown

import android.os.CountDownTimer

/**
 * State of the apply-language countdown: the running timer, the time left and what runs when it
 * ends.
 */
class CountDownController {
    var timer: CountDownTimer? = null
    var remainingTime: Long = 3000L
    var isStopped: Boolean = true
    var onFinished: (() -> Unit)? = null
}
