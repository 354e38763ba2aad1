package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.view.View
import vn.fenvomex.battery5.presenter.widget.RippleBackground

class RippleView(
    private val rippleBackground: RippleBackground,
    context: Context,
) : View(context) {
    init {
        // Starts invisible, so nothing shows until its visibility is changed.
        visibility = INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        // The circle fits the shorter side and is anchored at the top left. A 200×100 view gives
        // centre (50, 50) and radius 50 minus the stroke width.
        val radius = (if (width > height) height else width) / 2

        canvas.drawCircle(
            radius.toFloat(),
            radius.toFloat(),
            radius - rippleBackground.minRadius,
            rippleBackground.paint,
        )
    }
}
