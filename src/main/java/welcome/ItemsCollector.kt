package welcome

import app.state.FlowResult
import vn.fenvomex.battery5.domain.model.WelcomeInfo
import vn.fenvomex.battery5.presenter.welcome.WelcomeActivity

/**
 * Shows each item state on the welcome screen: the tiles in the list and the Continue button's
 * state.
 */
class ItemsCollector(private val activity: WelcomeActivity) : suspend (FlowResult<WelcomeInfo>) -> Unit {
    override suspend fun invoke(value: FlowResult<WelcomeInfo>) {
        value.data?.let { activity.adapter.submitList(it) }
        activity.updateContinueButton()
    }
}
