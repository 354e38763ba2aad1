package app.state

/** Where a screen's data load stands; AppUtils.handleFlowResult branches on the order below. */
enum class ResultStatus { IDLE, LOADING, SUCCESS, ERROR }
