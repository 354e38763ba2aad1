package home

import app.state.FlowResult
import app.state.ResultStatus
import vn.fenvomex.battery5.presenter.home.HomeViewModel

suspend fun emitLoading(viewModel: HomeViewModel) {
    // Replaces the list state with an empty one in LOADING status.
    viewModel.itemsState.value =
        FlowResult<Any?>().apply {
            update(ResultStatus.LOADING, "loading !!")
        }
}
