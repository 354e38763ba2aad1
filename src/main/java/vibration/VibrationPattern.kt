package vibration

import kotlinx.coroutines.delay

/**
 * Vibrates in half-second pulses, one a second, while the provider is vibrating.
 */
class VibrationPattern(private val provider: VibrationController) {
    constructor(provider: VibrationController, completion: Any?) : this(provider)

    @Suppress("DEPRECATION")
    suspend fun run() {
        while (provider.isVibrating) {
            provider.vibrator?.vibrate(500L)
            delay(1000L)
        }
    }
}
