/*
 * Prepares ads after the splash starts. It first waits for the activity's ad initialization and
 * the capped remote-config fetch, which run side by side. It then copies stored popup preferences
 * into the shared popup config and, with consent, wires up the app-open manager. When all ads are
 * enabled, the network is validated and consent is granted, it starts collecting splash ad steps,
 * preloads placements that depend on whether the first screen was completed, and builds the splash
 * ad container from the remote config's ad type. Otherwise it navigates on at once.
 */
package app.splash

import ads.AppOpenManager as AppOpenAdManager
import app.util.AppUtils
import download.RemoteConfigLoader
import inter.AdHelperHolder
import nativead.NativeAdSize
import ads.AdPlacementType
import ads.AdPlacements
import popup.PopupConfig
import vn.fenvomex.battery5.presenter.splash.SplashActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import inter.InterstitialAdHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import android.view.View

suspend fun CoroutineScope.setupSplash(activity: SplashActivity) {
    // Waits for the splash setup and the remote config fetch (bounded by a timeout)
    val tasks = arrayOf(
        async { proceedSplash(activity) },
        async { splashTimeout() }
    )

    // Both tasks must finish before the popup and ad settings below are read; if either throws,
    // awaitAll rethrows it and nothing below runs. A fetch past its cap ends without throwing.
    awaitAll(*tasks)

    // The default style and position set here are replaced right below by stored values, so
    // creating the instance is what matters.
    if (PopupConfig.instance == null) {
        val config = PopupConfig()
        config.style = "off_pop_up_update"
        config.position = 1
        PopupConfig.instance = config
    }
    // The block above sets the instance whenever it is missing, so the assertion holds.
    val popupConfig = PopupConfig.instance!!
    val style = AppUtils.getSpManager().updateApp
    val position = AppUtils.getSpManager().timeShowUpdateApp
    popupConfig.style = style
    popupConfig.position = position
    popupConfig.showOnResume = false

    // The app-open manager is set up only when the stored flag is on and consent was given.
    if (AppUtils.getSpManager().isEnableA001State2 && activity.consentGranted) {
        val appOpenAdManager = AppOpenAdManager.get()
        val application = activity.application
        appOpenAdManager.isEnabled = true
        appOpenAdManager.setLoading = false
        appOpenAdManager.app = application
        // A splash made again in the same process registers the one manager only once.
        application.unregisterActivityLifecycleCallbacks(appOpenAdManager)
        application.registerActivityLifecycleCallbacks(appOpenAdManager)
        // LifecycleRegistry ignores an observer that is already added, so repeating this call does
        // not duplicate it.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenAdManager)
        appOpenAdManager.adUnitId = "ca-app-pub-0000000000000000/0000000000"
    }

    // All three conditions must hold for any ad work to happen. If one fails, the splash skips
    // straight to navigateNext.
    if (AppUtils.getSpManager()
            .isEnableAllAds() && AppUtils.isNetworkValidated(activity) && activity.consentGranted
    ) {
        // Collection runs in the activity's lifecycleScope, so it is cancelled with the activity.
        // collectSplashAds returns at once if the observer or its flow is null.
        activity.lifecycleScope.launch {
            activity.collectSplashAds()
        }

        if (AppUtils.getSpManager().completeFirstScreen) {
            // These three placements are preloaded only when the stored display-over-app flag is
            // set.
            if (AppUtils.getSpManager().displayOverAppGranted) {
                AdPlacements.preload(activity, AdPlacementType.SETTINGS)
                AdPlacements.preload(activity, AdPlacementType.BATTERY_ALARM)
                AdPlacements.preload(activity, AdPlacementType.GALLERY_TAB)
            }
            activity.lifecycleObserver?.reloadConfig(false)
        } else {
            // A first open passes 2 and any later open passes 1. For example, isFirstOpenApp true
            // gives richAd = 2 for LANGUAGE_1.
            val richAd = if (!AppUtils.getSpManager().isFirstOpenApp) 1 else 2
            AdPlacements.preload(activity, AdPlacementType.LANGUAGE_1, richAd)
            AdPlacements.preload(activity, AdPlacementType.LANGUAGE_2)
            // Reuses the shared ad helper when one exists, passing it this activity; otherwise
            // a new one is created and stored.
            if (activity.adHelper == null) {
                val current = AdHelperHolder.instance
                if (current == null) {
                    AdHelperHolder.instance = InterstitialAdHelper(activity)
                } else {
                    current.attach(activity)
                }
                // Set just above in either branch, so it cannot be null here.
                val helper = AdHelperHolder.instance!!
                activity.adHelper = helper
                // This load runs only when the activity had no helper yet, so a repeated pass does
                // not load it again.
                helper.load(true)
            }
            activity.lifecycleObserver?.reloadConfig(true)
        }
        // With no resume tracker, no splash ad container is set up at all.
        activity.resumeTracker?.let { resume ->
            val enableB001 = RemoteConfigLoader.splashAd.enable
            val binding = resume.binding
            val flAds = binding.flAds
            // The remote splash flag and the stored state must both be on. Otherwise the container
            // is hidden and the tracker is released, as shown below.
            if (enableB001 && AppUtils.getSpManager().isEnableAllAdsState) {
                resume.paused = false
                resume.adShown = false
                flAds.visibility = View.VISIBLE


                val lastAdType = RemoteConfigLoader.splashAd.type
                val adSize = NativeAdSize.DEFAULT

                // "native_splash" and "native_splash_no_media" each pick a native manager. Any
                // other value, including an unknown one, falls to the banner branch.
                when (lastAdType) {
                    "native_splash" -> {
                        resume.loadAd()

                        val adShimmer = binding.adShimmer
                        val shimmer = adShimmer.shimmerContainerNative
                        shimmer.visibility =
                            if (AppUtils.getSpManager().isEnableN021State && AppUtils.getSpManager()
                                    .isEnableAllAds()
                             ) View.VISIBLE else View.GONE
                        // Reading the lazy value creates the manager on first access. Later passes
                        // reuse the same instance.
                        val adManager = resume.adLazy2.value
                        adManager.attachContainer(flAds)
                        adManager.attachShimmer(shimmer)
                        adManager.setAdSize(adSize)
                        // The object from timeoutLazy is added to this manager's callback list.
                        // Unlike the banner branch, paused stays false here.
                        adManager.callbackRegistry.callbacks.add(resume.timeoutLazy.value)
                    }
                    "native_splash_no_media" -> {
                        resume.loadAd()

                        val adBanner = binding.adBanner
                        val shimmer = adBanner.shimmerContainerNative
                        shimmer.visibility =
                            if (AppUtils.getSpManager().isEnableN023State && AppUtils.getSpManager()
                                    .isEnableAllAds()
                            ) View.VISIBLE else View.GONE
                        val adManager = resume.nativeLazy.value
                        adManager.attachContainer(flAds)
                        adManager.attachShimmer(shimmer)
                        adManager.setAdSize(adSize)
                        adManager.callbackRegistry.callbacks.add(resume.timeoutLazy.value)
                    }
                    else -> {
                        val shimmerBanner = binding.shimmerBanner
                        shimmerBanner.visibility =
                            if (AppUtils.getSpManager().isEnableB001State && AppUtils.getSpManager()
                                    .isEnableAllAds()
                            ) View.VISIBLE else View.GONE
                        // The banner loads directly, and then paused is set and listeners are
                        // notified right away without waiting for the ad.
                        val adManager = resume.adLazy.value
                        adManager.attach(flAds)
                        adManager.load()
                        resume.paused = true
                        resume.notifyListeners()
                    }
                }
            } else {
                // The same paused-and-notify steps as the banner branch, so listeners are told
                // even when no ad is shown.
                AppUtils.hideView(flAds)
                resume.paused = true
                resume.notifyListeners()
            }
        }
    } else {
        // Without ads, consent or a validated network, the splash moves on immediately.
        activity.navigateNext()
    }
}
