/*
 * Exposes the theme list as read-only state. The init block starts loading on viewModelScope, so
 * loading stops when the view model is cleared. ThemesLoadCoroutine fills the state by writing to
 * _themes.
 */
package exclusive.themes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import usecase.GetThemesUseCase
import vn.fenvomex.battery5.domain.model.ThemeInfo

class ThemesViewModel(
    val getThemesUseCase: GetThemesUseCase = GetThemesUseCase()
) : ViewModel() {

    /**
     * Holds no theme until the use case first emits.
     */
    val _themes: MutableStateFlow<List<ThemeInfo>> =
        MutableStateFlow(emptyList())
    val themes: StateFlow<List<ThemeInfo>> = _themes.asStateFlow()
    /**
     * Returns the same StateFlow as themes.
     */
    val themesFlow get() = themes

    init {
        viewModelScope.launch { ThemesLoadCoroutine(this@ThemesViewModel).invoke() }
    }

}
