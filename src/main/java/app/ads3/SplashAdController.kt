/*
 * Holds the splash ad state and pushes it to each registered SplashAdController2. The ad helpers
 * are built lazily, and each is enabled only when its own flag and the all-ads flag from
 * getSpManager() are both on. loadAd starts a delayed job that treats the ad as finished unless it
 * is cancelled first. SplashAdCallback cancels that job when a native ad loads, or sets the same
 * state on a failure or an impression. Every change reaches listeners through notifyListeners.
 */
package app.ads3

import android.view.View
import banner.BannerAdManager as BannerAdHelper
import app.binding.NativeAdBaseBinding
import app.db.AdConfig
import ads.NativeAdSlots
import app.util.AppUtils.Companion.getSpManager
import download.RemoteConfigLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import vn.fenvomex.battery5.presenter.splash.SplashActivity

/** Tracks the splash ad state and passes it on to the registered controllers. */
class SplashAdController(val activity: SplashActivity, val binding: NativeAdBaseBinding) : androidx.lifecycle.DefaultLifecycleObserver {

    val listeners = ArrayList<SplashAdController2>()
    var paused = false
    var adShown = false
    var adJob: Job? = null

    val adLazy = lazy {
        BannerAdHelper(activity, activity, AdConfig("ca-app-pub-0000000000000000/0000000001", getSpManager().let { it.isEnableB001State && it.isEnableAllAdsState }, true)).apply { showLoading = false }
    }

    val adLazy2 = lazy {
        NativeAdSlots.create(activity, "ca-app-pub-0000000000000000/0000000004", getSpManager().let { it.isEnableN021State && it.isEnableAllAdsState }, com.batterycharger.artcharginganimation.themebatteryscreen.R.layout.layout_native_common_top, "ca-app-pub-0000000000000000/0000000005", getSpManager().let { it.isEnableN022State && it.isEnableAllAdsState }, null, 224)
    }

    val nativeLazy = lazy {
        NativeAdSlots.create(activity, "ca-app-pub-0000000000000000/0000000002", getSpManager().let { it.isEnableN023State && it.isEnableAllAdsState }, com.batterycharger.artcharginganimation.themebatteryscreen.R.layout.layout_native_common_splash, "ca-app-pub-0000000000000000/0000000003", getSpManager().let { it.isEnableN024State && it.isEnableAllAdsState }, null, 224)
    }

    init { activity.lifecycle.addObserver(this) }

    val timeoutLazy = lazy {
        SplashAdCallback(this)
    }

    fun notifyListeners() {
        // Copies paused into keepWaiting and adShown into loadFailed on every listener. It resumes
        // the ad on any listener whose config is exhausted once either flag is set.
        listeners.forEach { it.keepWaiting = paused; it.loadFailed = adShown; if (it.configExhausted && (paused || adShown)) it.resumeAd() }
    }

    fun loadAd() {
        // Cancelling first means a repeated loadAd call leaves only one pending timeout job.
        adJob?.cancel()
        adJob = activity.lifecycleScope.launch {
            // The timeout value is taken as seconds, so a value of 5 waits 5000 ms before hiding
            // the ad frame.
            delay(RemoteConfigLoader.splashAd.timeout * 1000L)
            if (isActive) {
                adShown = true
                binding.flAds.visibility = View.GONE
                notifyListeners()
            }
        }
    }
}
