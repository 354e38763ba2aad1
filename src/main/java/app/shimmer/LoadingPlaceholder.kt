package app.shimmer

/** The placeholder a list shows while it loads; kind names the placeholder row. */
class LoadingPlaceholder(val kind: Int)
