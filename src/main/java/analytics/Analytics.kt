package analytics

import android.os.Bundle
import app.context.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's event log: hands each named event, with its parameters, to Firebase Analytics. */
object Analytics {
    @JvmStatic
    fun logEvent(params: Bundle?, name: String) {
        val context = AppContextHolder.getContext() ?: return
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }
}
