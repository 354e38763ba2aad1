package app.ui.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * kind names the full-screen activity that target is (see the companion); each one applies
 * immersive mode again the same way.
 */
class FullscreenUiListener constructor(val target: AppCompatActivity, val kind: Int) : View.OnSystemUiVisibilityChangeListener {

    // Bit 4 is SYSTEM_UI_FLAG_FULLSCREEN: once the bars come back, immersive mode is applied again.
    override fun onSystemUiVisibilityChange(i: Int) {
        when (kind) {
            BASE -> {
                val baseThis = target
                if ((i and 4) == 0) {
                    // The LAYOUT_ flags keep content laid out under the bars, so it does not shift
                    // when they reappear. IMMERSIVE_STICKY lets a swipe show the bars only
                    // briefly.
                    baseThis.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
            ANIMATION_CHARGER -> {
                val baseThis = target
                if ((i and 4) == 0) {
                    baseThis.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
            CHARGING_REMINDER -> {
                val baseThis = target
                if ((i and 4) == 0) {
                    baseThis.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here: FullScreenReminderActivity.
                val baseThis = target
                if ((i and 4) == 0) {
                    baseThis.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
        }
    }

    /**
     * These are the values accepted for kind.
     */
    companion object {
        const val BASE = 0
        const val ANIMATION_CHARGER = 1
        const val CHARGING_REMINDER = 2
    }

}
