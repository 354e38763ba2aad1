package app.gallery.state

import app.gallery.model.SelectMode
import app.gallery.model.SelectableItem
import app.gallery.model.SelectionState

/** The gallery's list; the header mode follows from the items' marks. */
data class GalleryState(val items: List<SelectableItem>? = null) {
    /** The placeholder shown until the first list arrives. */
    var loading: Any? = null

    val selectMode: SelectMode
        get() = when {
            items.isNullOrEmpty() || items.all { it.selectionState == SelectionState.NONE } -> SelectMode.NONE_STATE
            items.any { it.selectionState == SelectionState.SELECT } -> SelectMode.SELECTED_STATE
            else -> SelectMode.NONE_SELECT_STATE
        }
}
