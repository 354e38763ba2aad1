package app.splash

import app.binding.NativeAdBaseBinding
import app.core.AppPreferences

// The names the splash setup reads, over the members that hold them.

fun AppPreferences.isEnableAllAds() = isEnableAllAdsState

/** The splash layout's banner placeholder (slot 4 of its binding). */
val NativeAdBaseBinding.shimmerBanner get() = nativeView
