/*
 * Fetches the remote config through the shared loader and suspends until done.
 */
package app.splash

import download.RemoteConfigLoader

suspend fun preloadRemoteConfig() {
    RemoteConfigLoader.instance.fetchRemoteConfig()
}
