package app.ui.util

import android.view.View

/**
 * Ignores clicks that come sooner than [intervalMillis] after the previous click.
 */
class ThrottledClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {
    /**
     * Starting at -1 lets the first click through.
     */
    private var lastClickTime = -1L
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now >= lastClickTime + intervalMillis) {
            action(v)
        }
        // Updated even for ignored clicks, so a steady run of fast taps stays ignored.
        lastClickTime = now
    }
}
