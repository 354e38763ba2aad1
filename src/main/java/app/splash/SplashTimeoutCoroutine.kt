package app.splash

import kotlinx.coroutines.withTimeoutOrNull

suspend fun splashTimeout() {
    // Caps the fetch at 30 seconds; on expiry the fetch is cancelled and the splash goes on with
    // the settings it has.
    withTimeoutOrNull(30000L) {
        preloadRemoteConfig()
    }
}
