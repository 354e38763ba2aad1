/*
 * Routes ad callbacks to one of several receivers, with kind fixing both what target is and which
 * callbacks act; a callback with no branch for the current kind is ignored. Kind 0 forwards load,
 * impression, click and failure to a PriorityNativeListener's listener. Kind 1 drives an
 * AdManager's loading state, and kind 2 counts results for an AdLoadSequence. Kinds 3 to 7 invoke
 * callbacks, log analytics or advance a splash activity. target is cast at each use, so pairing a
 * kind with the wrong target type throws ClassCastException only when a callback first casts it.
 */
package app.ads2

import common.AdError2
import adholders.NativeAd2
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import ads.AdManager
import ads.PrefetchCoroutine
import android.util.Log
import adload.AdLoadSequence
import adload.NativeAdResult
import adload.UnitValues
import callbacks.VoidCallback
import home.HomeAction
import home.ThemeAction
import app.ads3.SplashAdController2
import app.ads3.SplashState
import analytics.Analytics
import vn.fenvomex.battery5.utils.ads.splash.NativeSplashActivity

class AdEventHandler(
    val kind: Int,
    @JvmField
    val target: Any?
) : AdListener() {

    override fun onNativeAdLoaded(nativeAd: NativeAd2) {
        when (kind) {

            0 -> {
                val container = target as PriorityNativeListener
                Log.d("AzAds", "onNativeAdLoaded: loadNativePriorityAlternate normal")
                container.listener.onNativeAdLoaded(nativeAd)
            }

            1 -> {
                val mgr = target as AdManager
                // A load that arrives after the manager stopped loading goes to skipCallback and
                // is not stored.
                if (!mgr.isLoading.get()) {
                    mgr.skipCallback("onNativeAdLoaded")
                } else {
                    AdManager.storeNativeAd(mgr, nativeAd)
                    mgr.finishLoading("onNativeAdLoaded")
                }
            }

            2 -> {
                val seq = target as AdLoadSequence
                // Loads and failures both count toward totalCount: with totalCount 3, any mix of
                // three callbacks brings completedCount to 3 and fires UnitValues.
                if (seq.completedCount.get() <= seq.totalCount.get()) {
                    seq.adCollector.addLoaded(nativeAd)
                    seq.notifyUpdated()
                    seq.onResult.invoke(NativeAdResult(nativeAd = nativeAd))
                    // Completion fires only when the increment lands exactly on totalCount, so a
                    // later callback pushes the count past it and never repeats UnitValues or the
                    // isLoading reset.
                    if (seq.completedCount.incrementAndGet() == seq.totalCount.get()) {
                        seq.onResult.invoke(UnitValues)
                        seq.isLoading.set(false)
                    }
                }
            }
        }
    }

    /**
     * This follows the same counting as kind 2 in onNativeAdLoaded, but the collector gets
     * addLoadedWithNext; every other kind ignores this callback.
     */
    override fun onNativeAdLoadedWithNext(nativeAd: NativeAd2) {
        when (kind) {
            2 -> {
                val seq = target as AdLoadSequence
                if (seq.completedCount.get() <= seq.totalCount.get()) {
                    seq.adCollector.addLoadedWithNext(nativeAd)
                    seq.notifyUpdated()
                    seq.onResult.invoke(NativeAdResult(nativeAd = nativeAd))
                    if (seq.completedCount.incrementAndGet() == seq.totalCount.get()) {
                        seq.onResult.invoke(UnitValues)
                        seq.isLoading.set(false)
                    }
                }
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            0 -> {
                Log.d("AzAds", "onAdImpression: loadNativePriorityAlternate normal")
                (target as PriorityNativeListener).listener.onAdImpression()
            }

            1 -> {
                Log.v("NativeAdHelper", "onAdImpression : ${(target as AdManager).adUnit.id}")
            }

            5 -> {
                (target as VoidCallback).invoke()
            }

            // Each impression on the splash activity hides its loading state.
            6 -> {
                (target as NativeSplashActivity).hideLoading()
            }
        }
    }

    override fun onAdClicked() {
        when (kind) {
            0 -> {
                val container = target as PriorityNativeListener
                Log.d("AzAds", "onAdClicked: loadNativePriorityAlternate normal")
                container.listener.onAdClicked()
            }
        }
    }

    override fun onAdFailedToLoad(error: AdError2) {
        when (kind) {
            0 -> {
                Log.e("AzAds", "onAdFailedToLoad: loadNativePriorityAlternate normal - ${error.describe()}")
                (target as PriorityNativeListener).listener.onAdFailedToLoad(error)
            }

            1 -> {
                AdsProvider.getInstance()
                val mgr = target as AdManager
                Log.v("NativeAdHelper", "onAdFailedToLoad : ${mgr.adUnit.id}")
                if (!mgr.isLoading.get()) {
                    mgr.skipCallback("onAdFailedToLoad")
                } else {
                    // A prefetch starts only when retryJob is null, so repeated failures do not
                    // stack jobs while the field holds one. It runs in the owner's lifecycleScope
                    // and is cancelled when that lifecycle is destroyed.
                    if (mgr.retryJob == null) {
                        mgr.retryJob = mgr.lifecycleOwner.lifecycleScope.launch { PrefetchCoroutine(mgr).run() }
                    }
                    mgr.finishLoading("onAdFailedToLoad")
                }
            }

            2 -> {
                val seq = target as AdLoadSequence
                if (seq.completedCount.get() <= seq.totalCount.get()) {
                    // A failed load adds no ad and emits no NativeAdResult but still counts, so
                    // the sequence completes even when some loads fail.
                    if (seq.completedCount.incrementAndGet() == seq.totalCount.get()) {
                        seq.onResult.invoke(UnitValues)
                        seq.isLoading.set(false)
                    }
                }
            }

            // On the splash activity a load failure, like a show failure below, moves on instead
            // of waiting for an ad.
            6 -> {
                val activity = target as NativeSplashActivity
                activity.navigateNext()
            }
        }
    }

    override fun onAdFailedToShow(error: AdError2) {
        when (kind) {
            3 -> {
                // Kind 3 records show failures as the inter_battery_show_fail event, with the
                // error's description under the key error.
                Analytics.logEvent(
                    bundleOf(
                        "error" to error.describe()
                    ),
                    "inter_battery_show_fail"
                )
            }

            6 -> {
                (target as NativeSplashActivity).navigateNext()
            }
        }
    }

    override fun onAdClosed() {
        when (kind) {
            3 -> {
                SplashState.adClosed.postValue(true)
            }
        }
    }

    /**
     * onNextAction is the only callback that handles kinds 4 and 7; each runs its target's action.
     */
    override fun onNextAction() {
        when (kind) {
            3 -> (target as ThemeAction).invoke()
            4 -> (target as HomeAction).invoke()
            7 -> (target as SplashAdController2).showNextAd()
        }
    }

    private fun reset() {

    }

    private fun handleLoadError(error: AdError2) {

    }
}
