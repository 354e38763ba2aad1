// Stand-in for the ad maker's ad wrapper library (not served): holds the one full-screen ad helper
// the screens share.
package inter

object AdHelperHolder {
    @JvmStatic
    var instance: InterstitialAdHelper? = null
}
