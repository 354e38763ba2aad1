package app.selection

/** The gallery list's names for its item and mark types. */
typealias SelectableItem = app.gallery.model.SelectableItem
typealias SelectionState = app.gallery.model.SelectionState
