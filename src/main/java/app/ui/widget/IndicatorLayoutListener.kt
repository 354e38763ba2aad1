/*
 * Runs at the first global layout where the indicator view has a non-zero width and height, then
 * unregisters itself so it runs only once. It splits the view's width into indicatorCount equal
 * slots separated by spacing, stores each slot's left offset in positions, and reverses those
 * offsets for right-to-left layouts.
 */
package app.ui.widget

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import vn.fenvomex.battery5.presenter.widget.IndicatorView

class IndicatorLayoutListener(
    private val indicatorView: IndicatorView,
    private val context: Context,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (indicatorView.width <= 0 || indicatorView.height <= 0) return

        val viewTreeObserver = indicatorView.viewTreeObserver
        viewTreeObserver.removeOnGlobalLayoutListener(this)

        indicatorView.indicatorWidth = indicatorView.width.toFloat()

        // For example, width 300, spacing 10 and count 3 give a slot width of (300 − 20) / 3 ≈
        // 93.33 and positions 0, 103.33 and 206.67.
        if (indicatorView.indicatorCount > 1) {
            // Equal indicator widths with the spacing between neighbours
            indicatorView.indicatorWidth =
                (indicatorView.width.toFloat() - indicatorView.spacing * (indicatorView.indicatorCount - 1)) /
                indicatorView.indicatorCount

            indicatorView.positions.add(0f)
            for (i in 1 until indicatorView.indicatorCount) {
                indicatorView.positions.add(i * (indicatorView.spacing + indicatorView.indicatorWidth))
            }
        }

        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            indicatorView.positions.reverse()
        }
        indicatorView.invalidate()
    }
}
