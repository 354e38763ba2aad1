package tracking

import android.os.Bundle

/** Home's name for the app's event log. */
object Analytics {
    @JvmStatic
    fun log(params: Bundle?, name: String) = analytics.Analytics.logEvent(params, name)
}
