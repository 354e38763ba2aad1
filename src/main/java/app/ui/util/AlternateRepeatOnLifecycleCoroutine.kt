package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.base.BaseActivity
import kotlinx.coroutines.flow.Flow

internal suspend fun repeatOnStartedAlternate(
    owner: BaseActivity,
    flow: Flow<Any?>,
    block: suspend (Any?) -> Unit
) {
    // Collection restarts at each STARTED and is cancelled when the owner drops below it.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        alternateBlockCoroutine(flow, block)
    }
}
