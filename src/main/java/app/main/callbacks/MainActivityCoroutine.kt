/*
 * Runs a hand-built suspend state machine that waits an interval read from preferences and then
 * reloads the selected banner. `invoke` creates a new instance bound to the given scope and starts
 * it with `invokeSuspend(Unit)`. `label` and `scope` carry state between the first call and the
 * resume after `delay`. The first pass reads the interval, sets `label` to 1 and suspends. The
 * resumed pass, or the same pass when `delay` does not suspend, reloads the banner only while the
 * scope is still active.
 */
package app.main.callbacks

import app.core.AppPreferences
import app.coroutine.CoroutineState
import app.util.AppUtils
import continuation.Continuation
import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import results.ResultUtils
import suspension.SuspendLambda
import vn.fenvomex.battery5.presenter.main.MainActivity

/** Waits the configured banner reload interval, then reloads the banner if the scope is still active. */
class MainActivityCoroutine(
    private val activity: MainActivity,
    completion: Continuation
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started and 1 means waiting in `delay`. Any other value makes `invokeSuspend`
     * throw.
     */
    var label: Int = 0
    /**
     * The scope is held in a field so that the resumed call, which gets only a result, can still
     * check it.
     */
    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as CoroutineScope
        return (create(p2 as Continuation, coroutineScope) as MainActivityCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        val coroutine = MainActivityCoroutine(activity, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED
        val currentScope: CoroutineScope
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            currentScope = scope as CoroutineScope
            // A failed `delay`, such as a cancellation, is rethrown here, so the reload is
            // skipped.
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            currentScope = scope as CoroutineScope
            val spManager = AppUtils.getSpManager()
            val reloadDelay = spManager.timeReloadBannerInApp
            // The long is read straight from the owner's `SharedPreferences`, with the entry's own
            // key and default.
            val interval = (reloadDelay.owner as AppPreferences).sharedPreferences
                .getLong(reloadDelay.key, reloadDelay.defaultValue)
            // Both fields must be stored before `delay`. Otherwise the resume would take the
            // label-0 branch again, or would find no scope.
            this.scope = currentScope
            this.label = 1
            // When `delay` completes without suspending, control falls through to the reload in
            // this same call.
            if (CoroutineBuilders.delay(interval, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // If the scope was cancelled during the wait, the banner is not reloaded.
        if (CoroutineBuilders.isActive(currentScope)) {
            activity.selectBannerAds().reload()
        }
        return Unit
    }
}
