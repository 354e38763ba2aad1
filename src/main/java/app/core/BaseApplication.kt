/*
 * Wraps the package's default shared preferences into the app's AppPreferences the first time
 * onCreate runs. It then calls the framework's onCreate and builds fresh ad settings and a
 * pending-callback list. It also records an install time once, touches Firebase Analytics and
 * reloads a stored revenue total.
 */
package app.core

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import vn.fenvomex.battery5.BatteryApplication
import adconfig.AdSettings
import revenue.RevenueStore

abstract class BaseApplication : Application() {
    lateinit var adSettings: AdSettings
    lateinit var pendingCallbacks: ArrayList<Any?>
    var initialized = false // tránh đăng kí đúp


    final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        if (!initialized) {
            initialized = true
            // This assumes the app is a BatteryApplication; any other subclass fails the cast.
            val sharedPreferences = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)
            (this as BatteryApplication).sharedPreferences = AppPreferences(sharedPreferences)
        }
        // This runs on every onCreate call, even when the flag was already set, so the list and
        // the settings are rebuilt each time.
        initialize()
    }

    fun initialize() {
        // onCreate itself does not call super, so the framework's onCreate runs from here.
        super.onCreate()

        pendingCallbacks = ArrayList()

        adSettings = AdSettings().also {
            it.devVariant = false
            it.testDeviceIds = ArrayList()
            it.loggingEnabled = false
            it.application = this
        }

        // A missing key reads as 0, so only the first launch stores its timestamp and later
        // launches keep it.
        if (getSharedPreferences("az_ad_pref", MODE_PRIVATE).getLong("KEY_INSTALL_TIME", 0L) == 0L) {
            getSharedPreferences("az_ad_pref", MODE_PRIVATE).edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply()
        }

        FirebaseAnalytics.getInstance(this)
        // The total comes from the same file as the install time and is 0F when it was never
        // saved.
        RevenueStore.totalRevenue = getSharedPreferences("az_ad_pref", MODE_PRIVATE).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0F)
    }
}
