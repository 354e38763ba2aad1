package admanager

/** The app's ad manager (its config takes the ad units a screen uses). */
typealias AdManager = app.ads2.AdManager
