/*
 * Supplies the rows of the language list: every row uses the language_item layout and a
 * LanguageViewHolder, which reads this adapter's listeners and flags while binding and on taps.
 * List diffs go through GalleryDiffCallback. A selection change swaps in a copy of the item and
 * notifies with a payload, so the holder only updates the flag icon's selected state instead of
 * binding the row again.
 */
package app.language

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.binding.LanguageItemBase
import app.gallery.GalleryDiffCallback
import app.recycler.BaseListAdapter
import app.recycler.BaseViewHolder
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import vn.fenvomex.battery5.domain.model.LanguageInfo

class LanguageAdapter : BaseListAdapter() {
  var languageSelectionListener: LanguageSelectionListener? = null
  /**
   * The picker of the second layout: each tap hands over the row's view, language and position.
   */
  var itemClickListener: ((View, LanguageInfo, Int) -> Unit)? = null
  var host: (() -> Unit)? = null
  /**
   * Read by each binding holder; the first row that shows the click animation sets it back to
   * false, so rows bound later hide the animation.
   */
  var animateClick = false
  /**
   * When true, row taps are ignored and flag avatars are drawn desaturated.
   */
  var grayscale = false

  @Suppress("UNCHECKED_CAST")
  override fun calculateDiff(oldList: ArrayList<Any>, newList: ArrayList<Any>): DiffUtil.Callback {
    return GalleryDiffCallback(oldList as ArrayList<Any?>, newList as ArrayList<Any?>, 2)
  }

  override fun getLayoutForType(viewType: Int): Int {
    return R.layout.language_item
  }

  override fun createViewHolder(viewType: Int, binding: ViewBinding): BaseViewHolder {
    return LanguageViewHolder(this, binding as LanguageItemBase)
  }

  /** Checks or clears the row of [language], matched by code; nothing happens without a match. */
  fun updateItem(language: LanguageInfo, selected: Boolean) {
    updateItem(items.indexOfFirst { (it as? LanguageInfo)?.code == language.code }, selected)
  }

  fun updateItem(position: Int, selected: Boolean) {
    // A position from indexOfFirst with no match is -1, and getOrNull turns it into null, so the
    // call returns quietly.
    val item = items.getOrNull(position) as? LanguageInfo ?: return
    items[position] = item.copy(isChoose = selected)
    // LanguageViewHolder.bindWithPayloads looks for this key and toggles only the flag icon.
    notifyItemChanged(position, listOf("SELECTED_PAYLOAD_KEY"))
  }
}
