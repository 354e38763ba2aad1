package adcallback

/** The preview's banner callback: kind 4 of the ad callback router. */
typealias AdLoadCallback = app.ads2.AdCallbackRouter
