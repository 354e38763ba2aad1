package app.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.model.SelectMode
import app.gallery.model.SelectableItem
import app.gallery.model.SelectionState
import app.gallery.state.GalleryState
import app.shimmer.LoadingPlaceholder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GalleryViewModel : ViewModel() {
    val uiState = MutableStateFlow(
        GalleryState().apply {
            loading = LoadingPlaceholder(5)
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

    /** Gives every item the same mark: NONE leaves select mode, UNSELECT or SELECT enter it. */
    fun setGalleryState(state: SelectionState) {
        uiState.value = GalleryState(uiState.value.items?.map { it.copy(selectionState = state) })
    }

    /** In select mode a tap toggles the item's mark; outside it a tap does nothing. */
    fun onItemClick(item: Any) {
        if (uiState.value.selectMode != SelectMode.NONE_STATE) {
            viewModelScope.launch { toggleThemeSelection(item as SelectableItem) }
        }
    }

    /** Selects every item, or unselects them all when all are selected already. */
    fun toggleSelectAll() {
        val allSelected = uiState.value.items.orEmpty().all { it.selectionState == SelectionState.SELECT }
        setGalleryState(if (allSelected) SelectionState.UNSELECT else SelectionState.SELECT)
    }

    /** Select enters select mode with every item unmarked; in select mode it leaves it. */
    fun toggleSelectMode() {
        val items = uiState.value.items
        if (uiState.value.selectMode == SelectMode.NONE_STATE && !items.isNullOrEmpty()) {
            setGalleryState(SelectionState.UNSELECT)
        } else {
            exitSelectMode()
        }
    }

    fun exitSelectMode() = setGalleryState(SelectionState.NONE)

    /** Delete: removes the selected themes at once; with none selected it does nothing. */
    fun showDeleteDialog() {
        if (uiState.value.selectMode == SelectMode.SELECTED_STATE) {
            viewModelScope.launch { deleteThemesAndRefresh() }
        }
    }

    /** Deletes the selected themes, then reloads the saved list, which also leaves select mode. */
    suspend fun deleteThemesAndRefresh() {
        deleteSelectedThemes()
        loadThemeList()
    }
}
