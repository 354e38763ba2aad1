// Stand-in for the ad maker's native-ad library (not served): where the app finds the library's
// shared native ad service.
package app.util

import ads.NativeAdService

object ServiceLocator {
    @JvmStatic
    val nativeAdManager: NativeAdService = NativeAdService()
}
