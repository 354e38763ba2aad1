package app.recycler

/** The list's loading row: BaseAdapter shows its loading layout for it. */
object LoadingState
