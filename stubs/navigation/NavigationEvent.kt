// Stand-in for the ad maker's ad wrapper library (not served): what its full-screen ad helper
// tells a waiting screen (see inter.InterstitialAdHelper).
package navigation

sealed class NavigationEvent
