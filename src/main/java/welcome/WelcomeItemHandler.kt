package welcome

import app.recycler.ItemViewHolder
import vn.fenvomex.battery5.domain.model.WelcomeInfo

class WelcomeItemHandler(
    val host: WelcomeAdapter,
    val holder: ItemViewHolder,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            // The clicked view: let the adapter resolve the item and hand it back to kind 1
            0 -> with(host) { holder.performOnItem(WelcomeItemHandler(host, holder, 1)) }
            else -> {
                // Throws if the adapter hands back anything other than a WelcomeInfo.
                value as WelcomeInfo
                val listener = host.listener
                // With no listener attached, the click is ignored.
                if (listener != null) {
                    val position = holder.absoluteAdapterPosition
                    listener.onClickItem(value, position, value.isSelected)
                }
            }
        }
    }
}
