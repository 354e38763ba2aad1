package app.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.model.SelectionState
import app.gallery.state.GalleryState
import app.shimmer.ShimmerAdBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GalleryViewModel : ViewModel() {
    val uiState = MutableStateFlow(
        GalleryState().apply {
            loading = ShimmerAdBinding(5)
        }
    )
    val stateFlow = uiState.asStateFlow()

    /**
     * The theme list loads once, when the view model is created.
     */
    init {
        viewModelScope.launch {
            loadThemeList()
        }
    }

    /**
     * Runs in viewModelScope, so an unfinished update is cancelled with the view model.
     */
    fun updateState(state: SelectionState) {
        viewModelScope.launch {
            setGalleryState(state)
        }
    }
}
