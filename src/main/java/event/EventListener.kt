package event

/** A screen that takes the app's events. */
interface EventListener {
    fun onEvent(event: Event)
}
