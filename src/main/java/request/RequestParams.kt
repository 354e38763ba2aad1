package request

/** The query a theme or category use case is asked with; kind tells the callers' requests apart. */
class RequestParams(val kind: Int)
