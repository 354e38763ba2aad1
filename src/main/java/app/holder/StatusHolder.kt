package app.holder

import app.state.ResultStatus

/** The status part of a UI state, starting idle. */
class StatusHolder(val kind: Int) {
    var status: ResultStatus = ResultStatus.IDLE
    var message: String = ""
}
