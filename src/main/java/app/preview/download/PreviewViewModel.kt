package app.preview.download

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import download.ThemeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vn.fenvomex.battery5.domain.model.ThemeInfo

/**
 * The previewed theme (argument THEME_INFO) and the state of its downloads. theme stays as given;
 * themeInfo takes the local paths of the files as they arrive.
 */
class PreviewViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val theme: ThemeInfo = savedStateHandle["THEME_INFO"] ?: ThemeInfo()
    var themeInfo: ThemeInfo = theme.copy()
    val repository = ThemeRepository()
    val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState
    var fontPath: String = ""
}
