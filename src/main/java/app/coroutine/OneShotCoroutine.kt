package app.coroutine

import continuation.Continuation
import results.ResultUtils
import suspension.ContinuationBase

/**
 * State machine for a block that isn't a SuspendFunction. State 0 runs the block, state 1 returns
 * the resumed result, and any later resume throws.
 */
class OneShotCoroutine(completion: Continuation<Any?>, val receiver: Continuation<Any?>, val block: Function2<Any?, Continuation<Any?>, Any?>) : ContinuationBase(completion) {
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? = when (state) {
        0 -> {
            // The state advances before throwOnFailure, so a failed resume never reruns the block.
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
