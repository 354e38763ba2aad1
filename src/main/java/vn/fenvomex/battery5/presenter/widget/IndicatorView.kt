package vn.fenvomex.battery5.presenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.widget.IndicatorLayoutListener
import com.batterycharger.artcharginganimation.themebatteryscreen.R

/**
 * The onboarding page indicator: indicatorCount bars side by side, spacing apart. Their width and
 * positions are worked out by IndicatorLayoutListener once the view has a size.
 */
class IndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var indicatorWidth = 0f
    var indicatorCount: Int
    var spacing: Float
    val positions: MutableList<Float> = mutableListOf()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_33FFA9)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.IndicatorView).run {
            indicatorCount = getInt(R.styleable.IndicatorView_indicatorCount, 3)
            spacing = getDimension(R.styleable.IndicatorView_indicatorSpacing, 8 * resources.displayMetrics.density)
            recycle()
        }
        viewTreeObserver.addOnGlobalLayoutListener(IndicatorLayoutListener(this, context))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        for (x in positions) {
            canvas.drawRoundRect(x, 0f, x + indicatorWidth, height.toFloat(), radius, radius, paint)
        }
    }
}
