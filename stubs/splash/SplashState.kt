// Stand-in for the ad maker's interstitial slots (not served) with the theme-click state kept
// beside them: the slots stay empty with the stand-in network.
package splash

import adholders.InterstitialAdHolder
import kotlinx.coroutines.flow.MutableStateFlow

object SplashState {
    /** The interstitial before the battery-info screen. */
    @JvmField
    var homeAdSlot: InterstitialAdHolder? = null

    /** The interstitial before a theme's preview. */
    @JvmField
    var themeAdSlot: InterstitialAdHolder? = null

    /** True once a theme click's gate has passed; Home then opens the preview. */
    @JvmField
    val themeBusy = MutableStateFlow(false)

    /** Theme clicks that passed the network checks. */
    @JvmField
    var themeClicks = 0
}
