// Stand-in for the ad maker's interstitial state (not served): the interstitial slots Home
// preloads, their loading flags and the count of shown screens.
package inter

import android.app.Activity
import adholders.InterstitialAdHolder
import adloader.InterstitialLoader
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

object SplashState {
    /** Events of the ad flow that screens may watch; each screen's observer is held per view. */
    @JvmField
    val adEvents = object : MutableLiveData<Any?>() {
        override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) =
            super.observe(owner) { observer.onChanged(it) }
    }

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
