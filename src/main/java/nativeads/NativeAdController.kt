package nativeads

/** A screen's native ad slot. */
typealias NativeAdController = ads.AdManager
