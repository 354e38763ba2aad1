// Stand-in for the ad maker's ad wrapper library (not served): go on through the native splash.
package navigation

object NativeSplashEvent : NavigationEvent()
