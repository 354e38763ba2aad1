package home

import kotlinx.coroutines.flow.collectLatest
import request.RequestParams
import vn.fenvomex.battery5.presenter.home.HomeViewModel

 /**
  * Each emission rebuilds the list, and a newer emission cancels filtering still in progress.
  */
 suspend fun loadThemesForCategory(viewModel: HomeViewModel, categoryId: String?, categoryIndex: Int?) {
    viewModel.themeRepository.fetchThemes(RequestParams(4)).collectLatest { themes ->
        filterAndShowThemes(themes, categoryId, viewModel, categoryIndex)
    }
}
