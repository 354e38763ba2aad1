/*
 * Links an AdManager's adCallback to a lifecycle. On start it registers the callback on the loader
 * of the cache matching the config, and on stop it removes it. On create it hides both containers
 * when no banner is shown. On resume it loads a native ad if none is shown and the manager is
 * active.
 */
package ads

import androidx.lifecycle.Lifecycle
import app.adcache.AdCacheKey
import app.adcache.ListCacheKey

internal suspend fun AdManager.handleLifecycleEvent(event: Lifecycle.Event) {
    when (event) {
        Lifecycle.Event.ON_START -> {
            // The key is chosen in order: listId mode wins over high-floor mode, then the plain
            // id-and-placement key; a missing cache makes the call do nothing.
            when {
                useListId -> adCache.caches[ListCacheKey(
                    config.listId,
                    config.placement
                )]?.loader?.adCallbacks?.add(adCallback)

                useHighFloor -> adCache.findHighFloorCache(
                    config.placement,
                    config.idAds,
                    config.adIdHighFloor
                )?.adCallbacks?.add(adCallback)

                else -> adCache
                    .caches[AdCacheKey(
                        config.idAds,
                        config.placement
                    )]
                    ?.loader
                    ?.adCallbacks
                    ?.add(adCallback)
            }
        }

        // The same key choice as ON_START is needed, so the callback leaves the loader it joined.
        Lifecycle.Event.ON_STOP -> {
            when {
                useListId -> adCache.caches[ListCacheKey(
                    config.listId,
                    config.placement
                )]?.loader?.adCallbacks?.remove(adCallback)

                useHighFloor -> adCache.findHighFloorCache(
                    config.placement,
                    config.idAds,
                    config.adIdHighFloor
                )?.adCallbacks?.remove(adCallback)

                else -> adCache
                    .caches[AdCacheKey(
                        config.idAds,
                        config.placement
                    )]
                    ?.loader
                    ?.adCallbacks?.remove(adCallback)

            }
        }

        else -> Unit
    }

    if (event == Lifecycle.Event.ON_CREATE && !isBannerShown()) {
        nativeContainer?.let { hideContainer(it, false) }
        shimmerContainer?.let { hideContainer(it, false) }
    }

    if (event == Lifecycle.Event.ON_RESUME && !isNativeShown() && isActive.get())
        loadNative()
}
