/*
 * Fetches themes and filters each emission to one category; collectLatest drops a previous
 * emission's unfinished work.
 */
package home

import kotlinx.coroutines.flow.collectLatest
import request.RequestParams

 suspend fun loadThemesForCategory(viewModel: HomeViewModel, categoryId: String?, categoryIndex: Int?) {
    viewModel.getThemesUseCase.fetchThemes(RequestParams(4)).collectLatest { themes ->
        filterAndShowThemes(themes, categoryId, viewModel, categoryIndex)
    }
}
