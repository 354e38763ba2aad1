// Stand-in for the ad maker's native-ad library (not served): one ad a load sequence delivered.
package adload

class NativeAdResult(val nativeAd: Any)
