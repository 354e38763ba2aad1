package nativeads

/** A screen's native ad slot. */
typealias NativeAdLoader = ads.AdManager
