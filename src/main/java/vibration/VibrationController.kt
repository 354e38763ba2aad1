package vibration

import android.os.Vibrator

/**
 * Holds the device vibrator for the battery alarm and whether it is vibrating.
 */
class VibrationController(val vibrator: Vibrator?) {
    @Volatile
    var isVibrating = false
}
