/*
 * Fetches themes, setting the list to LOADING before the first emission, then hands each emitted
 * list with the category and selected theme to onThemesLoaded.
 */
package home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import request.RequestParams
import vn.fenvomex.battery5.presenter.home.HomeViewModel

suspend fun loadThemes(viewModel: HomeViewModel, categoryId: String?, categoryIndex: Int?, selectedThemeId: String?) {
    viewModel.getThemesUseCase.fetchThemes(RequestParams(4))
        .onStart { emitLoading(viewModel) }
        .collectLatest { themes -> viewModel.onThemesLoaded(themes, categoryId, categoryIndex, selectedThemeId) }
}
