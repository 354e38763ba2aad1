/*
 * Gates crash reporting behind enabled and remembers, in a weakly keyed set read by isTracked,
 * which instances reported without keeping them reachable.
 */
package app.fensatix

import crashtypes.FensaTixType
import crashreports.CrashReportBuilder
import app.tasks.ErrorLogger

import com.facebook.K_2

import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {

    var enabled: Boolean = false
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun reportCrash(instance: Any, throwable: Throwable?) {
        if (!enabled) return

        trackedObjects.add(instance)

        // Logging and submission need K_2.c() to return true; the instance is tracked either way.
        if (K_2.c()) {
            ErrorLogger.record(throwable)
            CrashReportBuilder.create(
                throwable,
                FensaTixType.FensaTix
            ).submit()
        }
    }

    fun isTracked(instance: Any): Boolean {
        return trackedObjects.contains(instance)
    }
}
