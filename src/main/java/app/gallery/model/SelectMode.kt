package app.gallery.model

/** The gallery header's mode: normal, selecting with nothing picked, selecting with items picked. */
enum class SelectMode { NONE_STATE, NONE_SELECT_STATE, SELECTED_STATE }
