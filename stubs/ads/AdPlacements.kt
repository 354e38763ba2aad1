// Stand-in for the ad maker's native-ad library (not served): preloads ads per placement into a
// cache. The stand-in network has no fill, so every request fails and the cache stays empty.
package ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

object AdPlacements {
    private val cache = HashMap<AdPlacementType, MutableList<NativeAd>>()

    /** Requests [count] ads for the placement; each one that loads goes to the cache. */
    @JvmStatic
    @JvmOverloads
    fun preload(activity: Activity, type: AdPlacementType?, count: Int = 1, extra: Any? = null) {
        if (type == null) return
        repeat(count.coerceAtLeast(0)) {
            AdLoader.Builder(activity, type.name)
                .forNativeAd { ad -> synchronized(cache) { cache.getOrPut(type) { mutableListOf() }.add(ad) } }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Log.d("AdPlacements", "preload $type failed: ${error.message}")
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    @JvmStatic
    fun request(activity: Activity, type: AdPlacementType?, count: Int, extra: Any? = null) =
        preload(activity, type, count, extra)

    @JvmStatic
    fun cachedCount(type: AdPlacementType?): Int = synchronized(cache) { cache[type]?.size ?: 0 }

    /** Takes the oldest cached ad of the placement, or null when there is none. */
    @JvmStatic
    fun take(type: AdPlacementType?): NativeAd? = synchronized(cache) { cache[type]?.removeFirstOrNull() }

    /** Shows a cached full-screen ad of the placement; with none cached nothing is shown. */
    @JvmStatic
    fun showAd(activity: Activity, type: AdPlacementType?): Boolean = take(type) != null
}
