package exclusive.themes

import kotlinx.coroutines.flow.collectLatest
import request.RequestParams

class ThemesLoadCoroutine(private val viewModel: ThemesViewModel) {

    suspend operator fun invoke() {
        // Each emission replaces the whole state, and a newer emission cancels handling of the
        // previous one.
        viewModel.getThemesUseCase(RequestParams(4)).collectLatest {
            // The exclusive screen shows the VIP themes.
            viewModel._themes.value = it.filter { theme -> theme.isVip }
        }
    }
}
