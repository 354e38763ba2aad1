/*
 * Handles taps in two stages: kind 0 is set on the row's root and gets the tapped view, then asks
 * the holder to run a kind 1 handler on the row's LanguageInfo, unless the adapter is grayscale.
 * Kind 1 ignores rows already chosen and otherwise calls the selection listener and then the item
 * click listener.
 */
package app.language

import android.view.View
import vn.fenvomex.battery5.domain.model.LanguageInfo

class LanguageItemClickHandler(
  private val adapter: LanguageAdapter,
  private val holder: LanguageViewHolder,
  private val kind: Int
) : (Any) -> Unit {
  override fun invoke(clicked: Any) {
    when (kind) {
      0 -> {
        clicked as View
        if (!adapter.grayscale) {
          with(adapter) { holder.performOnItem(LanguageItemClickHandler(adapter, holder, 1)) }
        }
      }

      else -> {
        val info = clicked as LanguageInfo
        if (!info.isChoose) {
          val listener = adapter.languageSelectionListener
          if (listener != null) {
            holder.absoluteAdapterPosition
            listener.onLanguageSelected(info)
          }
          adapter.itemClickListener?.invoke(holder.itemView, info, holder.absoluteAdapterPosition)
        }
      }
    }
  }
}
