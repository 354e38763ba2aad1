package util

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Window helpers of the full-screen intro screens. */
object FullScreenWindow {
    /** Lays the content out behind the system bars; the screens pad themselves by the insets. */
    @JvmStatic
    fun drawBehindSystemBars(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /** Hides the navigation bar. */
    @JvmStatic
    fun hideNavigationBar(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.navigationBars())
    }
}
