package app.language

import android.view.View
import vn.fenvomex.battery5.domain.model.LanguageInfo

class LanguageItemClickHandler(
  private val adapter: LanguageAdapter,
  private val holder: LanguageViewHolder,
  private val kind: Int
) : (Any) -> Unit {
  override fun invoke(obj: Any) {
    when (kind) {
      0 -> {
        obj as View
        // Clicks do nothing while the adapter is in grayscale mode.
        if (!adapter.grayscale) {
          with(adapter) { holder.performOnItem(LanguageItemClickHandler(adapter, holder, 1)) }
        }
      }

      else -> {
        val info = obj as LanguageInfo
        // Choosing the language that is already selected does nothing, and the listener is
        // optional.
        if (!info.isChoose) {
          val mListener = adapter.languageSelectionListener
          if (mListener != null) {
            holder.absoluteAdapterPosition
            mListener.onLanguageSelected(info)
          }
          adapter.itemClickListener?.invoke(holder.itemView, info, holder.absoluteAdapterPosition)
        }
      }
    }
  }
}
