package com.bumptech.glide

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Window helpers of the full-screen intro screens. */
object d_2 {
    /** Lays the content out behind the system bars; the screens pad themselves by the insets. */
    @JvmStatic
    fun m(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /** Hides the navigation bar. */
    @JvmStatic
    fun j(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.navigationBars())
    }
}
