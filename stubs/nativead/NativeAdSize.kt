// Stand-in for the ad maker's native-ad library (not served): the size of a native ad layout.
package nativead

enum class NativeAdSize { DEFAULT, SMALL, MEDIUM, LARGE }
