package app.ui.base

import event.Event
import event.EventListener
import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's events; each live screen takes them through eventMain. */
val appEvents = MutableSharedFlow<Event>(extraBufferCapacity = 16)

/** Hands every app event to the listener until the calling coroutine is cancelled. */
suspend fun eventMain(listener: EventListener) {
    appEvents.collect { listener.onEvent(it) }
}
