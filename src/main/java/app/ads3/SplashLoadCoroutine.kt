/*
 * After one second, if still active, marks the splash started and swaps the loading view for the
 * native ad frame. It then wires the ad manager to its container, shimmer, fallback ad and an
 * event handler, and finally sets up the buttons.
 */
package app.ads3

import ads.fallback.DefaultFallbackAd
import app.ads2.AdEventHandler
import utils.hideView
import utils.showView
import app.language.rlLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import vn.fenvomex.battery5.utils.ads.splash.NativeSplashActivity

suspend fun CoroutineScope.splashLoad(activity: NativeSplashActivity) {
    delay(1000L)
    if (isActive) {
        // splashTimeout reads this flag to pick its delay.
        activity.hasStarted = true
        activity.binding.rlLoading.hideView()
        activity.binding.flNativeAd.showView()
        activity.nativeAdManager?.let { adManager ->
            adManager.attachContainer(activity.binding.flNativeAd)
            adManager.attachShimmer(activity.binding.nativeAdView.shimmerContainerNative)
        }
        activity.nativeAdManager?.setFallbackAd(DefaultFallbackAd)
        activity.nativeAdManager?.loadingIndicator?.listeners?.add(AdEventHandler(6, activity))
        activity.setupButtons()
    }
}
