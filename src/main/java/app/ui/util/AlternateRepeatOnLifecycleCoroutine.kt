/*
 * Runs alternateBlockCoroutine each time the activity's lifecycle reaches STARTED, cancelling that
 * collection when it drops below STARTED and restarting it when it starts again.
 */
package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.Flow

internal suspend fun repeatOnStartedAlternate(
    owner: ComponentActivity,
    flow: Flow<Any?>,
    block: suspend (Any?) -> Unit
) {
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        alternateBlockCoroutine(flow, block)
    }
}
