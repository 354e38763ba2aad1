package app.splash

import kotlinx.coroutines.withTimeout

suspend fun splashTimeout() {
    // Caps the fetch at 30 seconds; on expiry withTimeout throws TimeoutCancellationException to
    // the caller.
    withTimeout(30000L) {
        preloadRemoteConfig()
    }
}
