package exclusive.themes

import app.query.CategoriesQuery
import kotlinx.coroutines.flow.collectLatest

class ThemesLoadCoroutine(private val viewModel: ThemesViewModel) {

    suspend operator fun invoke() {
        // Each emission replaces the whole state, and a newer emission cancels handling of the
        // previous one.
        viewModel.getThemesUseCase(CategoriesQuery(4)).collectLatest {
            viewModel._themes.value = it
        }
    }
}
