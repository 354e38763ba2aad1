package app.gallery.model

/** A gallery item's mark: none outside select mode, else unselected or selected. */
enum class SelectionState { NONE, UNSELECT, SELECT }
