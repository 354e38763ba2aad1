/*
 * Runs the block once as a small state machine: the first resume runs it with this object as
 * continuation, the second hands back the resumed value, and any later resume throws.
 */
package app.coroutine

import continuation.Continuation
import kotlin.coroutines.CoroutineContext
import results.ResultUtils
import suspension.ContinuationImpl

class OneShotContextCoroutine(completion: Continuation<Any?>, context: CoroutineContext, val block: Function2<Any?, Continuation<Any?>, Any?>, val receiver: Continuation<Any?>) : ContinuationImpl(completion, context) {
    /**
     * 0 before start, 1 while the block runs, 2 once done.
     */
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? = when (state) {
        0 -> {
            state = 1
            ResultUtils.throwOnFailure(result)
            block(receiver, this) // run the block, may return or suspend
        }

        1 -> {
            state = 2
            ResultUtils.throwOnFailure(result)
            result // this is the result of the block!
        }

        else -> error("This coroutine had already completed")
    }
}
