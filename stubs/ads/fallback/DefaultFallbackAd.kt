// Stand-in for the ad maker's native-ad library (not served): the fallback shown in a native slot
// when no ad loads; the default one shows nothing.
package ads.fallback

object DefaultFallbackAd
