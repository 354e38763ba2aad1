package exclusive.themes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.ThemesUiState
import app.ui.UiContent
import app.usecase.GetThemesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ThemesViewModel(
    val getThemesUseCase: GetThemesUseCase
) : ViewModel() {

    /**
     * Holds UiContent(5) until the use case first emits.
     */
    val _themes: MutableStateFlow<ThemesUiState> =
        MutableStateFlow(ThemesUiState().apply { content = UiContent(5) })
    val themes: StateFlow<ThemesUiState> = _themes.asStateFlow()

    init {
        // Runs in viewModelScope, so collecting stops when the ViewModel is cleared.
        viewModelScope.launch { ThemesLoadCoroutine(this@ThemesViewModel).invoke() }
    }

}
