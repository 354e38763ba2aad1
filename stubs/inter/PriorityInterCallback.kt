// Stand-in for the ad maker's interstitial load callback (not served): kind 1 fills the first
// slot, kind 0 the second; the slot's loading flag is cleared either way.
package inter

import android.app.Activity
import adholders.InterstitialAdHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class PriorityInterCallback(private val activity: Activity, private val kind: Int) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        val holder = InterstitialAdHolder().apply { interstitialAd = ad }
        if (kind == 1) SplashState.interAd = holder else SplashState.secondInterAd = holder
        loadEnded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) = loadEnded()

    private fun loadEnded() {
        if (kind == 1) SplashState.isLoadingInter = false else SplashState.isLoadingSecondInter = false
    }
}
