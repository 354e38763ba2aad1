package welcome

import app.ui.base.BaseActivity
import extensions.BundleExtensions
import app.recycler.ItemViewHolder
import vn.fenvomex.battery5.domain.model.WelcomeInfo
import vn.fenvomex.battery5.presenter.welcome.WelcomeActivity
import vn.fenvomex.battery5.presenter.welcome.WelcomeDupActivity

class WelcomeItemHandler(
    val host: WelcomeAdapter,
    val holder: ItemViewHolder,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            // The clicked view: let the adapter resolve the item and hand it back to kind 1
            0 -> host.performOnItem(holder, WelcomeItemHandler(host, holder, 1))
            else -> {
                // Throws if the adapter hands back anything other than a WelcomeInfo.
                value as WelcomeInfo
                val listener = host.listener
                // With no listener attached, the click is ignored.
                if (listener != null) {
                    val position = holder.absoluteAdapterPosition
                    val activity = listener.owner as WelcomeActivity
                    // On the duplicate screen a tap toggles in place; otherwise the duplicate
                    // screen opens with this position and the current screen closes.
                    if (activity.viewModel.isDuplicate) {
                        activity.viewModel.selectedIndex = position
                        activity.viewModel.toggleSelection(activity, position)
                    } else {
                        BaseActivity.openActivity(
                            activity,
                            WelcomeDupActivity::class.java,
                            BundleExtensions.bundleOf("IS_DUP_KEY" to true, "INDEX_KEY_SELECT" to position)
                        )
                        activity.finish()
                        // Zero animations make the swap between the two welcome screens look
                        // instant.
                        activity.overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }
}
