/*
 * Collects the themes use case flow and writes each emitted list into the view model's mutable
 * state.
 */
package exclusive.themes

import request.RequestParams
import kotlinx.coroutines.flow.collectLatest

class ThemesLoadCoroutine(private val viewModel: ThemesViewModel) {

    suspend operator fun invoke() {
        viewModel.getThemesUseCase(RequestParams(4)).collectLatest {
            viewModel._themes.value = it
        }
    }
}
