// Stand-in for the ad maker's interstitial load callback (not served): keeps the loaded ad in the
// first slot, and clears the slot's loading flag either way.
package inter

import adholders.InterstitialAdHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterCallback(private val kind: Int) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        SplashState.interAd = InterstitialAdHolder().apply { interstitialAd = ad }
        SplashState.isLoadingInter = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        SplashState.isLoadingInter = false
    }
}
