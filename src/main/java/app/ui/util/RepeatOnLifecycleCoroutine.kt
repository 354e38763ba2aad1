/*
 * Collects flow into block while the fragment's lifecycle is at least STARTED, restarting
 * collection from scratch each time it starts again.
 */
package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

internal suspend fun repeatOnStartedBlock(
    owner: Fragment,
    flow: Flow<Any?>,
    block: suspend (Any?) -> Unit
) {
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        startedBlockCoroutine(flow, block)
    }
}
