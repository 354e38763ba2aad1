/*
 * Collects flow in the calling coroutine, passing each emitted value to block in order.
 */
package app.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.alternateBlockCoroutine(
    flow: Flow<Any?>,
    block: suspend (Any?) -> Unit
) {
    flow.collect { flag ->
        block(flag)
    }
}
