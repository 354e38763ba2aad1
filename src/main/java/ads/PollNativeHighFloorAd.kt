/*
 * Awaits the ad from the cache keyed by idAds, adIdHighFloor and placement. If that cache's
 * nativeAds is then empty, it sets the state to Loading, and it always hands the ad to
 * onNativeLoaded. A missing cache or a null result falls back to an interstitial.
 */
package ads

import android.app.Activity
import app.adcache.HighFloorCacheKey
import app.ads2.AdState

internal suspend fun AdManager.pollNativeHighFloorAd(activity: Activity) {
    adCache.caches[HighFloorCacheKey(
        config.idAds,
        config.adIdHighFloor,
        config.placement
    )]?.await()?.let { nativeAd ->

        log("pollOrAwaitAdNativeHighFloor")
        // A missing cache or a null nativeAds counts as empty here.
        if (adCache.caches[HighFloorCacheKey(
                config.idAds,
                config.adIdHighFloor,
                config.placement
            )]?.nativeAds.orEmpty().isEmpty()
        ) {
            while (true) {
                val oldValue =
                    state.value
                val newValue =
                    AdState.Loading
                if (state.compareAndSet(
                        oldValue,
                        newValue
                    )
                ) break
            }
        }
        onNativeLoaded(nativeAd)
    } ?: loadInterstitialFallback(activity)
}
