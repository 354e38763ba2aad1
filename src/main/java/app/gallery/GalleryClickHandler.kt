/*
 * Serves as one click listener whose action is picked by actionId: 0 deletes themes and refreshes
 * when the list has items, 1 leaves selection mode, 2 steps the selection mode forward, and any
 * other value deletes the selected themes. It reads and writes the fragment's selectionState and
 * pushes the matching SelectionState to the view model, then calls updateSelectionUi so the
 * fragment's views follow. Deletions are launched in the view model's scope, so they may still be
 * running when invoke returns.
 */
package app.gallery

import android.view.View
import androidx.lifecycle.viewModelScope
import app.gallery.model.SelectMode
import app.gallery.model.SelectionState
import app.state.UiState
import app.util.AppUtils
import kotlinx.coroutines.launch
import vn.fenvomex.battery5.presenter.gallery.GalleryFragment

class GalleryClickHandler(private val fragment: GalleryFragment, private val actionId: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (actionId) {
            0 -> {
                // The cast assumes the state flow holds a UiState, or it throws. A null or empty
                // item list makes this click do nothing.
                val currentItems = (fragment.viewModel.stateFlow.value as UiState).items
                if (!currentItems.isNullOrEmpty()) {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch { viewModel.deleteThemesAndRefresh() }
                    // The flag is set once the deletion has been launched, not once it has
                    // finished.
                    fragment.pendingRefresh = true
                }
            }

            1 -> {
                fragment.selectionState = SelectMode.NONE_STATE
                fragment.updateSelectionUi()
                fragment.viewModel.updateState(SelectionState.NONE)
                AppUtils.hideView(fragment.binding.deleteBtn)
            }

            2 -> {
                // Taps cycle the mode: NONE goes to UNSELECT only when there are items, and shows
                // the delete button; UNSELECT goes to SELECT; SELECT, or any other mode, goes back
                // to UNSELECT.
                when (fragment.selectionState) {
                    SelectMode.NONE_STATE -> {
                        val currentItems = (fragment.viewModel.stateFlow.value as UiState).items
                        if (!currentItems.isNullOrEmpty()) {
                            fragment.selectionState = SelectMode.UNSELECT_STATE
                            fragment.viewModel.updateState(SelectionState.UNSELECT)
                            AppUtils.showView(fragment.binding.deleteBtn)
                            fragment.updateSelectionUi()
                        }
                    }

                    SelectMode.UNSELECT_STATE -> {
                        fragment.selectionState = SelectMode.SELECT_STATE
                        fragment.viewModel.updateState(SelectionState.SELECT)
                        fragment.updateSelectionUi()
                    }

                    else -> {
                        fragment.selectionState = SelectMode.UNSELECT_STATE
                        fragment.viewModel.updateState(SelectionState.UNSELECT)
                        fragment.updateSelectionUi()
                    }
                }
            }

            else -> {
                // pendingLoad is set before the deletion is launched.
                fragment.pendingLoad = true
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.deleteSelectedThemes()
                }
            }
        }
    }
}
