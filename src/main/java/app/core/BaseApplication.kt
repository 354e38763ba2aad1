package app.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.LoadingIndicatorBinding
import vn.fenvomex.battery5.BatteryApplication
import adconfig.AdSettings
import revenue.RevenueStore
import java.io.File

abstract class BaseApplication : Application(), v8.b {
    var adSettings: AdSettings? = null
    var pendingCallbacks: ArrayList<Any?>? = null
    var initialized = false // tránh đăng kí đúp
    val component = t8.f_2(LoadingIndicatorBinding(1, this))


    /**
     * This runs before onCreate, so secondary dex files are installed before any class in them is
     * needed.
     */
    final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Install MultiDex unless the VM already supports it
        Log.i("MultiDex", "Installing application")
        if (A0.a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                val appInfo: ApplicationInfo? = try {
                    getApplicationInfo()
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                    null
                }
                if (appInfo == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    // Without ApplicationInfo there is no source or data directory to install
                    // from, so setup is skipped rather than failed.
                    return
                }
                A0.a_2.b(this, File(appInfo.sourceDir), File(appInfo.dataDir))
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
            Log.i("MultiDex", "install done")
        }
    }

    override fun onCreate() {
        // The preference wrapper is built at most once, even if onCreate is called again.
        if (!initialized) {
            initialized = true
            // This assumes the app is a BatteryApplication whose component is an AppComponent; any
            // other subclass fails the cast.
            val generatedComponent = component.c() as ExampleComponent2
            val sharedPreferences = (generatedComponent as AppComponent).sharedPreferences.get() as SharedPreferences
            (this as BatteryApplication).sharedPreferences = AppPreferences(sharedPreferences)
        }
        // initialize sits outside the guard, so it runs on every onCreate call.
        initialize()
    }

    final override fun c(): Any {
        return component.c()
    }

    fun initialize() {
        // Application.onCreate is reached only from here, after the preferences are wired.
        super.onCreate()

        pendingCallbacks = ArrayList()

        adSettings = AdSettings().also {
            it.enabled = false
            it.adUnits = ArrayList()
            it.debug = false
            it.application = this
        }

        // Install time is recorded only while the stored value is absent or 0, so later launches
        // keep the first value.
        if (getSharedPreferences("az_ad_pref", MODE_PRIVATE).getLong("KEY_INSTALL_TIME", 0L) == 0L) {
            getSharedPreferences("az_ad_pref", MODE_PRIVATE).edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply()
        }

        FirebaseAnalytics.getInstance(this)
        // The revenue total falls back to 0 when nothing has been saved.
        RevenueStore.totalRevenue = getSharedPreferences("az_ad_pref", MODE_PRIVATE).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0F)
    }
}
