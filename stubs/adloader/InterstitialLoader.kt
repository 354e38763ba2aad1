// Stand-in for the ad maker's interstitial loader (not served): hands the request to the Google
// Mobile Ads stand-in, whose network has no fill, so the callback hears of a failed load.
package adloader

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoader private constructor() {
    fun load(activity: Activity, adUnitId: String, callback: InterstitialAdLoadCallback) {
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), callback)
    }

    companion object {
        private val instance = InterstitialLoader()

        @JvmStatic
        fun getInstance() = instance
    }
}
