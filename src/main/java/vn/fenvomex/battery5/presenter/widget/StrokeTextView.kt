package vn.fenvomex.battery5.presenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.AppUtils.Companion.getColorRes

class StrokeTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  /**
   * This width is in pixels, because Paint stroke widths are not scaled by density.
   */
  private var strokeWidth: Float = 4f // Độ dày của viền

  init {
    // Khởi tạo các thuộc tính của paint cho viền
    val strokePaint = Paint().apply {
      style = Paint.Style.STROKE
      strokeWidth = this@StrokeTextView.strokeWidth
      color = resources.getColor(android.R.color.black) // Màu của viền
      isAntiAlias = true // Đảm bảo các cạnh nét đẹp
    }
  }

  /** True while onDraw sets each pass's colour and text, which need no new layout or draw. */
  private var drawingPasses = false

  override fun invalidate() {
    if (!drawingPasses) super.invalidate()
  }

  override fun requestLayout() {
    if (!drawingPasses) super.requestLayout()
  }

  /**
   * The text is drawn twice. First comes a black stroke pass, then a white fill pass on top. The
   * fill covers the inner half of the stroke, so only the outer outline stays visible.
   */
  override fun onDraw(canvas: Canvas) {
    drawingPasses = true
    val textToDraw = text.toString()

    // Vẽ viền cho chữ
    paint.run {
      this@run.style = Paint.Style.STROKE
      this@run.strokeWidth = this@StrokeTextView.strokeWidth // Độ dày của viền
      setTextColor(getColorRes(android.R.color.black)) // Màu của viền
      setText(textToDraw) // Đặt chữ cần viền
      super@StrokeTextView.onDraw(canvas) // Vẽ chữ với viền
    }

    // Vẽ chữ chính (màu trắng)
    paint.run {
      this@run.style = Paint.Style.FILL // Vẽ chữ màu trắng
      setTextColor(getColorRes(android.R.color.white)) // Màu của chữ
      super@StrokeTextView.onDraw(canvas) // Vẽ chữ lên trên viền
    }
    drawingPasses = false
  }
}
