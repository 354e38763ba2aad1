// Stand-in for the ad maker's native-ad library (not served): a run of native loads for a list of
// ad units; each result goes to onResult and the collector, and UnitValues marks the end.
package adload

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AdLoadSequence(total: Int, val onResult: (Any) -> Unit) {
    val completedCount = AtomicInteger(0)
    val totalCount = AtomicInteger(total)
    val isLoading = AtomicBoolean(true)
    val adCollector = AdCollector()
    var updates = 0
        private set

    fun notifyUpdated() {
        updates++
    }

    /** The ads a sequence has loaded, in order. */
    class AdCollector {
        val loaded = ArrayList<Any>()

        fun addLoaded(ad: Any) {
            loaded.add(ad)
        }

        fun addLoadedWithNext(ad: Any) {
            loaded.add(ad)
        }
    }
}
