/*
 * Flips the tapped item's mark, from SELECT to UNSELECT and from any other mark to SELECT. The
 * item is found by theme id, and a new list is published; with no items it returns early.
 */
package app.gallery

import app.gallery.model.SelectableItem
import app.gallery.model.SelectionState
import app.util.AppUtils

internal suspend fun GalleryViewModel.toggleThemeSelection(item: SelectableItem) {
    val state = this.uiState.value
    val list = state.items?.toMutableList()
    if (list.isNullOrEmpty()) return
    val index = list.indexOfFirst { it.themeInfo?.id == item.themeInfo?.id }

    val changedState = list[index].state
    val theme = list[index].themeInfo
    val themeCopy = theme?.copy()
    list[index] =
        SelectableItem(
            themeCopy,
            if (changedState == SelectionState.SELECT) SelectionState.UNSELECT else SelectionState.SELECT
        )

    AppUtils.replySuccess(uiState, list)
}
