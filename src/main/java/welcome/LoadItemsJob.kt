package welcome

import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import vn.fenvomex.battery5.domain.model.mockDataWelcomeInfo
import vn.fenvomex.battery5.presenter.welcome.WelcomeActivity

/**
 * Publishes the eight style tiles, none selected, into the welcome screen's item state.
 */
class LoadItemsJob(
    private val viewModel: WelcomeViewModel,
    private val activity: WelcomeActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppUtils.replySuccess(viewModel.itemsFlow, mockDataWelcomeInfo(activity).filterNotNull())
    }
}
