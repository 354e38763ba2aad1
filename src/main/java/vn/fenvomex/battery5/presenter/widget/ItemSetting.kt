/*
 * Builds a settings row from the item_setting layout, with optional head and tail icons, a label
 * and a switch. The styleable values at indexes 0, 1 and 2 are read in init and applied in
 * onFinishInflate. Switch changes are forwarded to clickListener.
 */
package vn.fenvomex.battery5.presenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import binding.ItemSettingBinding
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import utils.showView

class ItemSetting @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  companion object {
    const val DEFAULT_FLAG = 0
  }

  lateinit var binding: ItemSettingBinding
  private var headIconRes = -1
  private var tailIconRes = -1
  private var label: String = ""
  var clickListener: ((Boolean) -> Unit) = {}

  init {
    // Inflating with attachToRoot false and then adding the view by hand makes the inflated root
    // this layout's child, and the binding binds to that child.
    LayoutInflater.from(context).inflate(R.layout.item_setting, this, false).run {
      this@ItemSetting.addView(this)
      binding = ItemSettingBinding.bind(this)
    }
    context.obtainStyledAttributes(
      attrs,
      R.styleable.ItemSetting
    ).run {
      headIconRes = getResourceId(0, -1)
      tailIconRes = getResourceId(1, -1)
      label = getString(2) ?: ""
      recycle()
    }
  }

  fun updateContent() {
    binding.content.showView()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // -1 is the unset default, and only positive ids are applied, so a missing attribute keeps the
    // layout's own icon.
    if (headIconRes > 0) {
      binding.headIcon.setImageResource(headIconRes)
    }
    if (tailIconRes > 0) {
      binding.tailIcon.setImageResource(tailIconRes)
    }
    binding.label.text = label
    // The lambda reads clickListener when the switch changes, so a handler set later through
    // setClickSwitch still takes effect.
    binding.scEnableMusic.setOnCheckedChangeListener { _, isChecked -> clickListener.invoke(isChecked) }
  }

  fun setClickSwitch(onClick: ((Boolean) -> Unit)) {
    clickListener = onClick
  }

  fun setSwitchState(value: Boolean) {
    binding.scEnableMusic.isChecked = value
  }

  fun setTextLanguage(text: String) {
    binding.content.text = text
  }
}
