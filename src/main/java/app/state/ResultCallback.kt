package app.state

/** What a screen does when its data starts loading and when it has arrived. */
interface ResultCallback {
    fun onLoading()
    fun onSuccess()
}
