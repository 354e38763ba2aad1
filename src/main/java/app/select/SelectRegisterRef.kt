/*
 * Registers a select timeout clause as a function reference with three arguments. A delay of zero
 * or less completes the select at once with a Unit result. A positive delay schedules a
 * SelectTimeoutTask through the Delay of the select's context and keeps the returned handle on the
 * select implementation. Callers share the single INSTANCE.
 */
package app.select

import app.coroutine.CoroutineBuilders
import app.coroutine.SelectTimeoutTask
import kotlin.jvm.internal.FunctionReferenceImpl

class SelectRegisterRef(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
  Function3<SelectTimeoutClause, SelectInstance<*>, Any?, Unit> {

  override fun invoke(clause: SelectTimeoutClause, instance: SelectInstance<*>, param: Any?) {
    val delayMillis = clause.delayMillis
    if (delayMillis <= 0L) {
      (instance as SelectImplementation<*>).result = Unit
      return
    }
    val task = SelectTimeoutTask(instance, 3, clause)
    val impl = instance as SelectImplementation<*>
    impl.handle = CoroutineBuilders.getDelay(impl.context)
      .invokeOnTimeout(delayMillis, task, impl.context)
  }

  companion object {
    @JvmField
    val INSTANCE = SelectRegisterRef(
      3,
      SelectTimeoutClause::class.java,
      "register",
      "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
      0
    )
  }
}
