// Stand-in for the ad maker's native-ad library (not served): the action that shows an ad taken
// from the cache in a native slot.
package adstate

class ShowCachedAd(val ad: Any)
