/*
 * Suspends while collecting flow, handing every emitted value to block in order.
 */
package app.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.startedBlockCoroutine(
    flow: Flow<Any?>,
    block: suspend (Any?) -> Unit
) {
    flow.collect { event ->
        block(event)
    }
}
