package adview

/** A screen's inline banner slot. */
typealias InlineAdManager = banner.BannerAdManager
