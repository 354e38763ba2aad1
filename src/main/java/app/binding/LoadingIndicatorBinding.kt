package app.binding

/** The gallery adapter's name for the loading-indicator include binding. */
typealias LoadingIndicatorBinding = loadingad.LoadingIndicatorBinding
