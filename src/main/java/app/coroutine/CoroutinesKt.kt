/*
 * Creates and starts coroutines from a two-argument block. createCoroutine uses a
 * SuspendFunction's own create, and otherwise wraps the block in a one-shot state machine picked
 * by whether the completion's context is empty. intercepted lazily wraps a ContinuationImpl in a
 * DispatchedContinuation and caches it. startCoroutine calls the block at once.
 */
package app.coroutine

import continuation.Continuation
import dispatch.DispatchedContinuation
import dispatcher.CoroutineDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import suspension.ContinuationImpl
import suspension.SuspendFunction

fun Function2<Any?, Continuation<Any?>, Any?>.createCoroutine(receiver: Continuation<Any?>, completion: Continuation<Any?>): Continuation<Any?> {
    return when {
        this is SuspendFunction -> (this as SuspendFunction).create(completion, receiver)
        else -> {
            val context = completion.context
            if (context == EmptyCoroutineContext) OneShotCoroutine(completion, receiver, this)
            else OneShotContextCoroutine(completion, context, this, receiver)
        }
    }

}

fun Continuation<Any?>.intercepted(): Continuation<Any?> {
    // Continuations that are not a ContinuationImpl are returned as they are.
    val impl = this as? ContinuationImpl ?: return this
    return impl.intercepted ?: run {
        // wrap in a dispatched continuation when the context carries an interceptor
        val interceptor = impl.context[ContinuationInterceptor]
        val result: Continuation<Any?> =
            if (interceptor != null) DispatchedContinuation(interceptor as CoroutineDispatcher, impl) else impl
        // Caching makes later calls return the same wrapper instead of building a new one.
        impl.intercepted = result
        result
    }
}


fun Function2<Any?, Continuation<Any?>, Any?>.startCoroutine(
    receiver: Any?,
    completion: Continuation<Any?>
): Any? {
    val context = completion.context
    val continuation: SuspendFunction = if (context == EmptyCoroutineContext) {
        ContinuationWithoutContext(completion)
    } else {
        ContinuationWithContext(completion, context)
    }
    return this(receiver, continuation)
}
