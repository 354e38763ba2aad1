// Stand-in for the ad maker's native-ad library (not served): preloads full-screen native ads per
// ad unit and layout and reports each one's state (NativeAdLoadState). The stand-in network has no
// fill, so each preload ends in the failed state.
package ads

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class NativeAdService {
    private val states = HashMap<String, MutableSharedFlow<NativeAdLoadState>>()
    private val ads = HashMap<String, NativeAd>()

    fun loader(): NativeAdService = this

    private fun flowOf(layoutId: Int, adId: String): MutableSharedFlow<NativeAdLoadState> = synchronized(states) {
        states.getOrPut("$layoutId/$adId") {
            MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        }
    }

    /** Starts loading the ad unit's native ad for the layout. */
    fun preload(activity: Activity, adId: String, layoutId: Int) {
        val state = flowOf(layoutId, adId)
        AdLoader.Builder(activity, adId)
            .forNativeAd { ad ->
                synchronized(ads) { ads["$layoutId/$adId"] = ad }
                state.tryEmit(NativeAdLoadState(NativeAdLoadState.LOADED))
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    state.tryEmit(NativeAdLoadState(NativeAdLoadState.FAILED))
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** The states of the ad unit's native ad for the layout, latest first. */
    fun adState(layoutId: Int, adId: String): Flow<NativeAdLoadState> = flowOf(layoutId, adId)

    /** The loaded ad, if any. */
    fun ad(layoutId: Int, adId: String): NativeAd? = synchronized(ads) { ads["$layoutId/$adId"] }
}
