package app.gallery.model

import vn.fenvomex.battery5.domain.model.ThemeInfo

/** One gallery item: a saved theme and its selection mark. */
data class SelectableItem(val themeInfo: ThemeInfo?, val selectionState: SelectionState) {
    val state get() = selectionState
}
