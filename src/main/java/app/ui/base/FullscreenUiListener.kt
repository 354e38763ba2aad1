/*
 * Keeps a full-screen activity in immersive mode. When the system reports that the full-screen
 * flag was cleared, it sets five flags on the target's decor view again. kind only selects a
 * branch of the when, and every branch, including else, writes the same flags, so kind never
 * changes the outcome. Visibility changes that keep the full-screen flag set leave the window
 * alone.
 */
package app.ui.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * kind names the full-screen activity that target is (see the companion); each one applies
 * immersive mode again the same way.
 */
class FullscreenUiListener constructor(val target: AppCompatActivity, val kind: Int) : View.OnSystemUiVisibilityChangeListener {

    // Once SYSTEM_UI_FLAG_FULLSCREEN is cleared (the bars came back), immersive mode is applied again.
    override fun onSystemUiVisibilityChange(visibility: Int) {
        // kind is matched against the companion's constants; a value outside 0 to 2 takes the else
        // branch.
        when (kind) {
            BASE -> {
                // Visibility with the full-screen bit set gives a nonzero AND and nothing happens;
                // visibility 0 gives 0 == 0, and the flags are set again.
                if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    // Lays content out behind both bars and hides them; with sticky immersive
                    // mode, a swipe shows the bars only briefly.
                    target.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
            ANIMATION_CHARGER -> {
                if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    target.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
            CHARGING_REMINDER -> {
                if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    target.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here: FullScreenReminderActivity.
                if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    target.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
        }
    }

    /**
     * Values for kind; each names one of the full-screen activities that use this listener.
     */
    companion object {
        const val BASE = 0
        const val ANIMATION_CHARGER = 1
        const val CHARGING_REMINDER = 2
    }

}
