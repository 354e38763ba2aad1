/*
 * Guards EventBus registration so that a second register call for the same subscriber is skipped
 * rather than rejected by EventBus. unregister passes straight through to the default bus.
 */
package eventbus

import org.greenrobot.eventbus.EventBus

/** Registers screens with the app's event bus (EventBus' default instance). */
class EventBusManager(val kind: Int) {
    companion object {
        @JvmField
        var instance: EventBusManager? = null

        @JvmStatic
        fun register(subscriber: Any) {
            if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
        }

        @JvmStatic
        fun unregister(subscriber: Any) = EventBus.getDefault().unregister(subscriber)
    }
}
