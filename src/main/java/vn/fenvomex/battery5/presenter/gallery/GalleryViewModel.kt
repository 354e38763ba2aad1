/*
 * Exposes gallery UI state as a read-only StateFlow and passes the private mutable flow to loader
 * functions. loadGallery runs once at creation, and each handleState call runs updateGalleryState
 * with the new GalleryState.
 */
package vn.fenvomex.battery5.presenter.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appconfig.Config
import galleryloader.loadGallery
import galleryloader.updateGalleryState
import gallerystate.GalleryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import uistate.StateBuilder
import uistate.StateBuilderImpl

class GalleryViewModel : ViewModel() {
    private val mutableState = MutableStateFlow<StateBuilder>(StateBuilderImpl().apply { config = Config(19) })
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            loadGallery(mutableState)
        }
    }

    /**
     * The call is not awaited, and each update runs in its own coroutine, so it can interleave
     * with the initial load or with other updates.
     */
    fun handleState(state: GalleryState) {
        viewModelScope.launch {
            updateGalleryState(mutableState, state)
        }
    }
}
