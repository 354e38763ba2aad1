// Stand-in for the ad maker's native-ad library (not served): the action that asks a native slot
// for a new ad.
package adstate

object LoadNewAd
