// Stand-in for the ad maker's ad wrapper library (not served): its settings, set once by the
// application.
package adconfig

import android.app.Application

class AdSettings {
    var devVariant = false
    var testDeviceIds: ArrayList<Any?>? = ArrayList()
    var loggingEnabled = false
    lateinit var application: Application
    var onboardingStyle: Any? = null
    var requestConfig: Any? = null
    var isAppOpenEnabled = false
    var appOpenAdId: String? = null
    val adUnits = ArrayList<String>()

    fun addAdUnit(id: String) {
        adUnits.add(id)
    }

    fun add(id: String) = addAdUnit(id)
}
