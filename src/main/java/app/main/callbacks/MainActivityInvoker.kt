/*
 * Handles a one-argument callback chosen by `type`. Type 0 and every other type read the argument
 * as a `Boolean`, and a true value sets `forceUpdate` and turns off resume ads. Type 1 reads an
 * `Int` launch count, stores it on the activity and publishes it through the message bus as a
 * sticky `LaunchCountEvent`. An argument of the wrong type throws `ClassCastException` at the
 * cast.
 */
package app.main.callbacks

import app.ads.AdState
import bus.MessageBus
import events.LaunchCountEvent
import messaging.SimpleLock
import vn.fenvomex.battery5.presenter.main.MainActivity

class MainActivityInvoker(
    private val activity: MainActivity,
    private val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any {
        val self = activity
        return when (type) {
            0 -> {
                val granted = o as Boolean
                if (granted) {
                    self.forceUpdate = true
                    // A false result changes neither the activity nor the ad state.
                    AdState.getInstance().resumeAdEnabled = false
                }
                Unit
            }
            1 -> {
                val count = o as Int
                // The count is stored before the event is posted, so subscribers reacting to the
                // event read the new value.
                self.launchCount = count
                if (SimpleLock.instance == null) {
                    synchronized(SimpleLock::class.java) {
                        SimpleLock.instance = SimpleLock(0)
                    }
                }
                if (SimpleLock.instance != null) {
                    val event = LaunchCountEvent()
                    val bus = MessageBus.getDefault()
                    // Stored as sticky event before it is posted
                    synchronized(bus.stickyEvents) {
                        bus.stickyEvents.put(LaunchCountEvent::class.java, event)
                    }
                    bus.post(event)
                }
                Unit
            }
            else -> {
                val granted = o as Boolean
                if (granted) {
                    self.forceUpdate = true
                    AdState.getInstance().resumeAdEnabled = false
                }
                Unit
            }
        }
    }
}
