package app.language

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.binding.LanguageItemBase
import app.gallery.GalleryDiffCallback
import app.recycler.BaseListAdapter
import app.recycler.BaseViewHolder
import com.batterycharger.artcharginganimation.themebatteryscreen.R

class LanguageAdapter : BaseListAdapter() {
  var languageSelectionListener: LanguageSelectionListener? = null
  /**
   * The view holder clears this once a row has shown the click hint.
   */
  var animateClick = false
  /**
   * When set, item clicks are ignored and flags are drawn desaturated.
   */
  var grayscale = false

  override fun calculateDiff(oldList: ArrayList<*>, newList: ArrayList<*>): DiffUtil.Callback {
    return GalleryDiffCallback(oldList, newList, 2)
  }

  override fun getLayoutForType(viewType: Int): Int {
    // Every view type uses the same layout.
    return R.layout.language_item
  }

  override fun createViewHolder(viewType: Int, binding: ViewBinding): BaseViewHolder {
    // The binding must be a LanguageItemBase, or the cast throws.
    return LanguageViewHolder(this, binding as LanguageItemBase)
  }
}
