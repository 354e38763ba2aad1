/*
 * Runs the launch screen. onPostSetup wires the two splash ad controllers, counts the open, clears
 * the per-session ad-shown flags, and starts setupSplash in a coroutine whenever the
 * config-fetched event reports false. initializeAds requests consent, starts the mobile ads SDK
 * and the app-open manager once per process, records the consent result, and finishes the activity
 * when ads may not be requested. navigateNext picks the next screen from first-open, language and
 * intro state and the remote config's language layout, then finishes the splash.
 */
package vn.fenvomex.battery5.presenter.splash

import admob.AdmobManager
import app.ads.AdapterStatusLogger as AdsInitListener
import ads.AppOpenManager
import ads.ConsentManager
import ads.ConsentUtils
import app.ads2.AdManager as AdsNetworkManager
import analytics.Analytics
import android.app.Application
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.language.ActivityBase
import inter.InterstitialAdHelper
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import download.RemoteConfigLoader
import app.binding.NativeAdBaseBinding
import app.splash.setupSplash
import dagger.hilt.android.AndroidEntryPoint
import events.SplashEvents
import kotlinx.coroutines.launch
import app.ads3.SplashAdController
import app.ads3.SplashAdController2
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.domain.model.TYPE_LANGUAGE
import vn.fenvomex.battery5.presenter.exclusive.ExclusiveContentActivity
import vn.fenvomex.battery5.presenter.language.LanguageActivity
import vn.fenvomex.battery5.presenter.language.LanguageWaitingDataActivity
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewActivity
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewWaitingDataActivity
import vn.fenvomex.battery5.presenter.main.MainActivity

@AndroidEntryPoint
class SplashActivity : ActivityBase<NativeAdBaseBinding>() {

    var adHelper: InterstitialAdHelper? = null

    var resumeTracker: SplashAdController? = null

    var lifecycleObserver: SplashAdController2? = null

    private var adFlag = false

    /**
     * Starts as true and is overwritten with the consent result at the end of initializeAds.
     */
    var consentGranted = true

    suspend fun initializeAds() {
        val consentManager = ConsentManager(this)
        consentManager.requestConsent("")
        val canRequestAds = ConsentUtils.canRequestAds(consentManager.activity)
        val adsManager = AdsNetworkManager.getInstance()
        // Initialize the ad network only once per process
        if (!adsManager.isNetworkInitialized.getAndSet(true)) {
            Log.d("AzAds", "initAdsNetwork")
            val admobManager = AdmobManager.getInstance()
            val application = adsManager.application
            val testDeviceIds = adsManager.config.testDeviceIds
            // From Android P on, WebView data directories cannot be shared across processes. The
            // suffix is set only when the current process name differs from the package name, that
            // is, outside the main process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                if (application.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            MobileAds.initialize(application, AdsInitListener())
            // Applies the test device ids from the ads config globally through the SDK's request
            // configuration.
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            )
            admobManager.context = application
            if (adsManager.config.isAppOpenEnabled) {
                val appOpenManager = AppOpenManager.getInstance()
                val config = adsManager.config
                val app = config.application
                val adUnitId = config.appOpenAdId
                // The manager is configured field by field, then registered for every activity
                // lifecycle callback and for process-level lifecycle events through
                // ProcessLifecycleOwner.
                appOpenManager.isInitialized = true
                appOpenManager.isShowingAd = false
                appOpenManager.application = app
                app.registerActivityLifecycleCallbacks(appOpenManager)
                ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
                appOpenManager.appOpenAdId = adUnitId
            }
        }
        // Set on every run, even when the network was already started, because consent is
        // requested each time initializeAds is called.
        consentGranted = canRequestAds
        if (!canRequestAds) {
            finish()
        }
    }

    fun navigateNext() {
        if (BatteryApplication.preferences.isFirstOpenApp) {
            // On first open the waiting-data picker is used. Layout 2 from remote config picks the
            // newer variant, and any other type picks the older one.
            if (TYPE_LANGUAGE.valueOfName(RemoteConfigLoader.instance.uiLanguageModel.type) == TYPE_LANGUAGE.UI_LANGUAGE_LAYOUT_2) {
                launch(this, 
                    LanguageNewWaitingDataActivity::class.java,
                    bundleOf("IS_LANGUAGE_WAITING_DATA" to true)
                )
            } else {
                launch(this, 
                    LanguageWaitingDataActivity::class.java,
                    bundleOf("IS_LANGUAGE_WAITING_DATA" to true)
                )
            }
        } else if (BatteryApplication.preferences.isLanguageSelected()) {
            // With a language chosen, the intro flag does not change the destination: both
            // branches go to the exclusive screen when shouldShowExclusive is true, and to Main
            // otherwise.
            if (BatteryApplication.preferences.isIntroShown()) {
                if (BatteryApplication.preferences.shouldShowExclusive()) {
                    launch(this, ExclusiveContentActivity::class.java, null)
                } else {
                    launch(this, MainActivity::class.java, null)
                }
            } else {
                if (BatteryApplication.preferences.shouldShowExclusive()) {
                    launch(this, ExclusiveContentActivity::class.java, null)
                } else {
                    launch(this, MainActivity::class.java, null)
                }
                finish()
            }
        } else {
            // Not first open and no language chosen: the plain picker, again with the variant
            // chosen by the remote layout type.
            if (TYPE_LANGUAGE.valueOfName(RemoteConfigLoader.instance.uiLanguageModel.type) == TYPE_LANGUAGE.UI_LANGUAGE_LAYOUT_2) {
                launch(this, LanguageNewActivity::class.java, null)
            } else {
                launch(this, LanguageActivity::class.java, null)
            }

        }
        // Reached after every branch, so Back from the next screen does not return to the splash.
        finish()
    }

    override fun onPostSetup() {
        resumeTracker = SplashAdController(this, binding)
        val observer = SplashAdController2(this)
        lifecycleObserver = observer
        resumeTracker?.let {
            // Adds the lifecycle controller as a listener of the resume controller created just
            // above.
            if (!it.listeners.contains(observer)) {
                it.listeners.add(observer)
            }
        }
        BatteryApplication.preferences.also {
            // Counted on every splash start, before the first-open check below.
            it.openAppCount = it.openAppCount + 1
        }
        if (BatteryApplication.preferences.isFirstOpenApp) {
            Analytics.logEvent(null, "ufo_splash")
        }
        // Clears the shown flags for interstitial, rewarded and app-open ads, and the app-open
        // loading flag, at every splash start.
        BatteryApplication.preferences.isInterstitialShown = false
        BatteryApplication.preferences.isRewardedShown = false
        BatteryApplication.preferences.isAppOpenShown = false
        AppOpenManager.getInstance().isStartLoading = false

        // Until the remote config is fetched, the splash runs its setup: consent, ad start-up and
        // the capped fetch, then the splash ads or straight on to the next screen.
        SplashEvents.configFetched.observe(this) { init ->
            if (!init) {
                // Tied to this activity's lifecycleScope, so a setupSplash run is cancelled if the
                // splash is destroyed.
                lifecycleScope.launch {
                    setupSplash(this@SplashActivity)
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }
}
