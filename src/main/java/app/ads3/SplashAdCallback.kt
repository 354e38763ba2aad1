/*
 * Relays ad events to the controller. A failure hides the ad frame and sets adShown, and an
 * impression sets paused; both notify listeners. A loaded ad cancels adJob.
 */
package app.ads3

import android.view.View
import app.ads2.AdListener
import adholders.NativeAd2
import common.AdError2

class SplashAdCallback(private val owner: SplashAdController) : AdListener() {
    override fun onAdFailedToLoad(error: AdError2) { owner.binding.flAds.visibility = View.GONE; owner.adShown = true; owner.notifyListeners() }
    override fun onAdImpression() { owner.paused = true; owner.notifyListeners() }
    override fun onNativeAdLoaded(nativeAd: NativeAd2) { owner.adJob?.cancel() }
}
