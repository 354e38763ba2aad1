package themes

import kotlinx.coroutines.flow.FlowCollector
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.presenter.exclusive.ExclusiveContentActivity

/** Shows each theme list that the exclusive screen's view model emits in its grid. */
class ThemesCollector(private val activity: ExclusiveContentActivity, continuation: Any?) :
    FlowCollector<List<ThemeInfo>> {
    override suspend fun emit(value: List<ThemeInfo>) {
        activity.contentAdapter.themes = value
        activity.contentAdapter.notifyDataSetChanged()
    }
}
