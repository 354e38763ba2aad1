/*
 * Stores rollout assignments capped at maxEntries, which the no-argument constructor sets to 128
 * and the primary one leaves at 0. Reads and replacements lock on the instance, and getEntries
 * hands out a read-only copy, so a later replacement does not change a list already returned.
 */
package crashlytics.session

import android.util.Log
import java.util.Collections

class RolloutAssignmentList(routes: ArrayList<Any?>) {
    val assignments: ArrayList<Any?> = routes
    var maxEntries = 0
    fun getEntries(): MutableList<Any?> {
        synchronized(this) {
            return Collections.unmodifiableList(ArrayList(assignments))
        }
    }

    fun hasCapacity(): Boolean {
        return assignments.size < maxEntries
    }

    fun replaceEntries(list: MutableList<*>): Boolean {
        synchronized(this) {
            assignments.clear()
            if (list.size > maxEntries) {
                val message = (
                        "Ignored "
                                + "0 entries when adding rollout assignments. Maximum allowable: "
                                + maxEntries)
                Log.w("FirebaseCrashlytics", message, null)
                // With 130 entries and a cap of 128, only the first 128 are kept; the result is
                // addAll's flag, which is false when nothing was added.
                return assignments.addAll(list.subList(0, maxEntries))
            } else {
                return assignments.addAll(list)
            }
        }
    }

    constructor() : this(ArrayList<Any?>()) {
        this.maxEntries = 128
    }
}
