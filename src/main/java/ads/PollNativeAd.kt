/*
 * Awaits the ad from the list-keyed cache. If the cached list is then empty, it sets the state to
 * Loading, and it always passes the ad to onNativeLoaded. A missing cache or a null result falls
 * back to an interstitial.
 */
package ads

import android.app.Activity
import app.adcache.ListCacheKey
import app.ads2.AdState

internal suspend fun AdManager.pollNativeAd(activity: Activity) {
    adCache.caches[ListCacheKey(
        config.listId,
        config.placement
    )]?.await()?.let { nativeAd ->

        log("pollOrAwaitAdNativeList")
        if (adCache.getList(
                config.placement,
                config.listId
            ).isEmpty()
        ) {
            // Retries compare-and-set until Loading is stored, even if other writers change the
            // state in between.
            while (true) {
                val oldValue =
                    state.value
                val newValue =
                    AdState.Loading
                if (state.compareAndSet(
                        oldValue,
                        newValue
                    )
                )
                    break
            }
        }
        onNativeLoaded(nativeAd)
    } ?: loadInterstitialFallback(activity)
}
