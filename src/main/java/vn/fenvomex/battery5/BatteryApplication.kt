/*
 * Runs process-wide startup in a fixed order. It forces light mode, publishes the preferences and
 * context, and routes Glide's URL loading through ThemeRepository's client. It then builds
 * AdSettings, hands it to AdManager, initializes Adjust with its callbacks and writes the outcome
 * to the manager's buffer. Next it starts the Facebook SDK and listens for its local flush
 * broadcast. Finally it gives the splash, language, onboarding, welcome and permission screens to
 * ActivityFilter.excludeActivity and increments the stored session count.
 */
package vn.fenvomex.battery5

import android.content.IntentFilter
import android.util.Log
import app.context.AppContextHolder
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.AppPreferences
import app.core.BaseApplication
import ads.ActivityFilter
import ads.AdsController
import adconfig.AdSettings
import admanager.AdActivityCallbacks
import app.ads2.AdManager
import core.ActivityLifecycleListener
import events.AppEventsFlushedReceiver
import events.ShakeListener
import request.AttributionHandler
import app.request.OnboardingStyle
import request.RequestConfig
import request.SessionFailureHandler
import revenue.RevenueStore
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import download.ThemeRepository
import java.io.InputStream
import com.facebook.FacebookSdk
import vn.fenvomex.battery5.presenter.language.LanguageActivity
import vn.fenvomex.battery5.presenter.language.LanguageDupActivity
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewActivity
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewDupActivity
import vn.fenvomex.battery5.presenter.onboarding.OnBoardingActivity
import vn.fenvomex.battery5.presenter.permission.PermissionActivity
import vn.fenvomex.battery5.presenter.splash.SplashActivity
import vn.fenvomex.battery5.presenter.welcome.WelcomeActivity
import vn.fenvomex.battery5.presenter.welcome.WelcomeDupActivity

class BatteryApplication : BaseApplication() {

    /**
     * This is read in onCreate. Because it is lateinit, it must already be assigned by then, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: AppPreferences

    companion object {
        /**
         * This static copy is set in onCreate. Reading it before then throws, because it is
         * lateinit.
         */
        lateinit var preferences: AppPreferences
        @JvmField
        val ignoredActivities = arrayListOf<Any>()
        @JvmField
        val trackedActivities = arrayListOf<Any>()
    }

    override fun onCreate() {
        super.onCreate()
        // Light mode only; AppCompat reapplies it to every live activity
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        preferences = sharedPreferences

        AppContextHolder.context = this
        // Glide loads the theme images over the app's own client, which follows the theme server setting.
        Glide.get(this).registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(ThemeRepository.client))

        adSettings = AdSettings().apply {
            devVariant = false
            testDeviceIds = ArrayList()
            loggingEnabled = false
            devVariant = false
            application = this@BatteryApplication
            onboardingStyle = OnboardingStyle(14)
            requestConfig = RequestConfig(14)
            addAdUnit("YOUR_AD_UNIT_ID")
        }
        // This replaces the empty list from the apply block with pendingCallbacks. The test device
        // id is added to pendingCallbacks only after this assignment.
        adSettings.testDeviceIds = pendingCallbacks
        pendingCallbacks.add("YOUR_TEST_DEVICE_ID")
        AdsController.getInstance()

        val manager = AdManager.getInstance()
        // adSettings was assigned just above, so this throw is reached only if adSettings still
        // reads null.
        val settings = adSettings ?: throw RuntimeException("cant not set AzAdConfig null")
        manager.application = this
        manager.config = settings
        val devVariant = settings.devVariant
        RevenueStore.devVariant = devVariant
        Log.i("AzAds", "Config variant dev: " + RevenueStore.devVariant)
        Log.i("AzAds", "init adjust")
        val requestConfig = manager.config.requestConfig
        // devVariant is set to false above, so this yields "production", and the same flag goes to
        // RevenueStore.
        val environment = if (devVariant) "sandbox" else "production"
        Log.i("Application", "setupAdjust: $environment")
        // Every listener and option is set on this config before Adjust.initSdk receives it.
        val adjustConfig = AdjustConfig(manager.config.application, "YOUR_ADJUST_APP_TOKEN", environment)
        adjustConfig.setLogLevel(LogLevel.VERBOSE)
        adjustConfig.setOnAttributionChangedListener(AttributionHandler(11))
        adjustConfig.setOnEventTrackingSucceededListener(RequestConfig(14))
        adjustConfig.setOnEventTrackingFailedListener(OnboardingStyle(11))
        adjustConfig.setOnSessionTrackingSucceededListener(RequestConfig(11))
        adjustConfig.setOnSessionTrackingFailedListener(SessionFailureHandler(11))
        adjustConfig.enableSendingInBackground()
        adjustConfig.setFbAppId("")
        Adjust.initSdk(adjustConfig)
        manager.config.application.registerActivityLifecycleCallbacks(AdActivityCallbacks())
        val initLog = manager.buffer
        // The buffer gets the success or failure message, then a blank line, then the token and
        // environment lines.
        if (adjustConfig.isValid) {
            initLog.append(adjustConfig.context.getString(R.string.init_adjust_success))
            initLog.append("\n\n")
        } else {
            initLog.append(adjustConfig.context.getString(R.string.init_adjust_fail))
            initLog.append("\n\n")
        }
        initLog.append(adjustConfig.context.getString(R.string.adjust_token)).append("YOUR_ADJUST_APP_TOKEN").append("\n\n")
            .append(adjustConfig.context.getString(R.string.adjust_env)).append(environment).append("\n\n")
        FacebookSdk.sdkInitialize(this)
        // This listener is attached to the receiver kept on the manager. The receiver is
        // registered with LocalBroadcastManager, so it only sees in-process broadcasts of the
        // Facebook flush action.
        val flushListener = ShakeListener(manager, 10, this)
        val receiver = AppEventsFlushedReceiver()
        manager.appEventsReceiver = receiver
        receiver.listener = flushListener
        LocalBroadcastManager.getInstance(this).registerReceiver(manager.appEventsReceiver, IntentFilter("com.facebook.sdk.APP_EVENTS_FLUSHED"))

        ActivityFilter.getInstance().excludeActivity(SplashActivity::class.java)
        ActivityFilter.getInstance().excludeActivity(LanguageActivity::class.java)
        ActivityFilter.getInstance().excludeActivity(LanguageDupActivity::class.java)
        ActivityFilter.getInstance().excludeActivity(LanguageNewActivity::class.java)
        ActivityFilter.getInstance().excludeActivity(LanguageNewDupActivity::class.java)
        ActivityFilter.getInstance().excludeActivity(OnBoardingActivity::class.java)
        ActivityFilter.getInstance().excludeActivity(WelcomeActivity::class.java)
        ActivityFilter.getInstance().excludeActivity(WelcomeDupActivity::class.java)
        ActivityFilter.getInstance().excludeActivity(PermissionActivity::class.java)
        // The lifecycle listener is attached only after all the exclusions above are registered.
        ActivityFilter.getInstance().lifecycleListener = ActivityLifecycleListener()
        AdsController.getInstance()

        // Application.onCreate runs once per process start, so this adds one per launch.
        sharedPreferences.sessionCount++
    }
}
