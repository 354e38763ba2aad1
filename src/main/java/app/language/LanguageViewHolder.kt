/*
 * Binds one language row. The theme comes from remote config, and a one-time click hint is placed
 * on the row matching the device language or English. The holder also draws the flag, desaturated
 * when the adapter is grayscale, with the name and selected state. Taps go through a debounced
 * LanguageItemClickHandler. Selection updates arrive as payloads and touch only the flag icon.
 */
package app.language

import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import app.binding.LanguageItemBase
import app.recycler.BaseViewHolder
import app.util.AppUtils
import download.RemoteConfigLoader
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import vn.fenvomex.battery5.domain.model.BACKGROUND_LANGUAGE
import vn.fenvomex.battery5.domain.model.LanguageInfo

class LanguageViewHolder(
  private val adapter: LanguageAdapter,
  private val binding: LanguageItemBase
) : BaseViewHolder(binding) {
  init {
    // Kind 0 starts the two-stage click path, which reads the adapter's flags when tapped.
    AppUtils.setDebouncedClickListener(binding.root, LanguageItemClickHandler(adapter, this, 0))
  }

  override fun bind(data: Any?) {
    val mData = data as LanguageInfo
    val language = BACKGROUND_LANGUAGE.valueOfName(RemoteConfigLoader.instance.uiLanguageModel.color)
    val blackLanguage = BACKGROUND_LANGUAGE.BLACK
    // Only the BLACK value gives the dark background, white text and black animation; any other
    // config value falls back to gray with dark text.
    if (language == blackLanguage) {
      binding.rootLayout.background = AppUtils.getDrawableRes(R.drawable.shape_bg_black_10_corner_8)
      val colorRes = AppUtils.getColorRes(R.color.white)
      binding.languageName?.setTextColor(colorRes)
      binding.lavClick.setAnimation(R.raw.click_language_black)
    } else {
      binding.rootLayout.background = AppUtils.getDrawableRes(R.drawable.shape_bg_gray_10_corner_8)
      val colorRes = AppUtils.getColorRes(R.color.color_030303)
      binding.languageName?.setTextColor(colorRes)
      binding.lavClick.setAnimation(R.raw.click_language_blue)
    }
    val isStartAnimation = adapter.animateClick
    if (!isStartAnimation) {
      binding.lavClick.visibility = View.INVISIBLE
    } else {
      val spManager = AppUtils.getSpManager()
      // A stored device language is used first; if it is empty, the first system locale's language
      // code is used.
      val mLocalLanguage = spManager.languageDevice.ifEmpty {
        Resources.getSystem().configuration.locales[0].language
      }
      // The first bound row that matches shows the hint and clears the flag, so later rows hide
      // it. For example, with device language "fr" and rows bound in the order en, fr, "en" gets
      // the hint and "fr" stays hidden.
      if (mData.code == mLocalLanguage) {
        AppUtils.showView(binding.lavClick)
        adapter.animateClick = false
      } else if (mData.code == "en") {
        AppUtils.showView(binding.lavClick)
        adapter.animateClick = false
      } else {
        binding.lavClick.visibility = View.INVISIBLE
      }
    }
    mData.flagId?.let { binding.avatar?.setImageResource(it) }
    if (adapter.grayscale) {
      val matrix = ColorMatrix()
      matrix.setSaturation(0f)
      val filter = ColorMatrixColorFilter(matrix)
      binding.avatar?.colorFilter = filter
    }

    binding.languageName?.text = mData.name
    binding.flagIcon?.isSelected = mData.isChoose
  }

  /**
   * Handles only the first payload as a list; any entry other than the selection key is ignored.
   */
  override fun bindWithPayloads(data: Any?, payloads: MutableList<Any>) {
    val mData = data as LanguageInfo
    val firstPayload = payloads.firstOrNull()
    val myList = firstPayload as? List<*> ?: emptyList<Any>()
    for (it in myList) {
      if (it == "SELECTED_PAYLOAD_KEY") {
        binding.flagIcon?.isSelected = mData.isChoose
      }
    }
  }
}
