package onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Calls [NativeAdPageFragment.nextPage] after three seconds if the passed [CoroutineScope] is
 * still active.
 */
internal class DelayedPageRefresher(private val fragment: NativeAdPageFragment) {
    suspend fun refresh(scope: CoroutineScope) {
        delay(3000L)
        // The check uses the passed scope, which may differ from this coroutine's own.
        if (!scope.isActive) return
        fragment.nextPage()
    }
}
