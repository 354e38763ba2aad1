// Stand-in for the ad maker's interstitial state (not served; R8 merged it under this name): the
// interstitial slots Home preloads, their loading flags and the count of shown screens.
package inter

import android.app.Activity
import adholders.InterstitialAdHolder
import adloader.InterstitialLoader
import androidx.lifecycle.MutableLiveData

object SplashState {
    /** Events of the ad flow that screens may watch. */
    @JvmField
    val adEvents = MutableLiveData<Any?>()

    @JvmField
    var isLoadingInter = false

    @JvmField
    var interAd: InterstitialAdHolder? = null

    @JvmField
    var interCount = 1

    @JvmField
    var isLoadingSecondInter = false

    @JvmField
    var secondInterAd: InterstitialAdHolder? = null

    /** Loads the second interstitial from the normal unit unless it is loading or loaded. */
    @JvmStatic
    fun loadSecondInter(activity: Activity) {
        if (isLoadingSecondInter || secondInterAd?.isAvailable() == true) return
        isLoadingSecondInter = true
        InterstitialLoader.getInstance().load(activity, "YOUR_SECOND_INTER_AD_UNIT_ID", PriorityInterCallback(activity, 0))
    }
}
