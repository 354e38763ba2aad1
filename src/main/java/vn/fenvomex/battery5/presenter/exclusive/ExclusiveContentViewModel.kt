/*
 * Holds this screen's UI state as a read-only StateFlow of StateBuilder, and starts loading
 * exclusive content through the themes use case as soon as the view model is created. The load
 * runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package vn.fenvomex.battery5.presenter.exclusive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appconfig.Config
import exclusiveloader.loadExclusiveContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import uistate.StateBuilder
import uistate.StateBuilderImpl
import usecase.GetThemesUseCase

class ExclusiveContentViewModel(
    private val getThemesUseCase: GetThemesUseCase
) : ViewModel() {

    /**
     * Starts from a new StateBuilderImpl whose config is Config(19), set before any load runs.
     */
    private val mutableState = MutableStateFlow<StateBuilder>(StateBuilderImpl().apply { config = Config(19) })
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            loadExclusiveContent(getThemesUseCase)
        }
    }
}
