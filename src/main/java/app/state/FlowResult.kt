package app.state

import app.holder.StatusHolder

/** A screen's UI state: the load status and the items loaded. */
class FlowResult<T> {
    var state: StatusHolder = StatusHolder(5)
    var data: List<T>? = null

    fun update(status: ResultStatus, message: String) {
        state.status = status
        state.message = message
    }
}
