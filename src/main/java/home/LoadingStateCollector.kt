package home

import resource.Status
import resource.UiResource
import shimmer.ShimmerAdBinding

suspend fun emitLoading(viewModel: HomeViewModel) {
    // Replaces the list state with a shimmer placeholder in LOADING status.
    viewModel.itemsState.value =
        UiResource().apply {
            view = ShimmerAdBinding(5)
            setRefreshHandler(Status.LOADING, "loading !!")
        }
}
