package vn.fenvomex.battery5.presenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class IndicatorBottomNavigationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : BottomNavigationView(context, attrs) {
  private val indicatorHeight: Int
  private val indicatorPaint: Paint

  init {
    // Tính chiều cao của đường kẻ bằng cách sử dụng displayMetrics
    indicatorHeight = (4 * resources.displayMetrics.density).toInt() // 4dp

    // Khởi tạo Paint cho đường kẻ
    indicatorPaint = Paint().apply {
      color = ContextCompat.getColor(context, R.color.color_33FFA9) // Màu của đường kẻ
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Tính toán vị trí và chiều rộng của đường kẻ dựa trên mục được chọn
    val itemWidth = width / menu.size() // Tổng chiều rộng chia cho số mục trong menu
    val selectedItemId = selectedItemId
    // If no menu item matches the selected id, the bar stays under the first item.
    var selectedIndex = 0

    for (i in 0 until menu.size()) {
      if (menu.getItem(i).itemId == selectedItemId) {
        selectedIndex = i
        break
      }
    }
    // In RTL the first item sits at the right edge. With index 1 and 270-wide items in 1080, the
    // bar starts at 1080 - 2*270 = 540.
    val fromX = if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
      // Nếu là RTL, tính vị trí từ cạnh phải
      (width - (selectedIndex + 1) * itemWidth).toFloat()
    } else {
      (selectedIndex * itemWidth).toFloat()
    }
    // The bar is 4dp high and is drawn along the top edge of the view.
    val fromY = 0f
    val toX = fromX + itemWidth
    val toY = fromY + indicatorHeight

    // Vẽ đường kẻ dưới mục được chọn
    canvas.drawRect(fromX, fromY, toX, toY, indicatorPaint)
  }
}
