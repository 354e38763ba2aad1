// Stand-in for the ad maker's native-ad library (not served): after a failed native load it waits
// and asks the slot once more.
package ads

import kotlinx.coroutines.delay

class PrefetchCoroutine(private val manager: AdManager) {
    suspend fun run() {
        delay(RETRY_DELAY_MS)
        manager.retryJob = null
        manager.load()
    }

    companion object {
        const val RETRY_DELAY_MS = 30_000L
    }
}
