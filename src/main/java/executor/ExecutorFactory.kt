/*
 * Wraps one of four qualifier-tagged Executor instances, fetched from the given binding, in an
 * ExecutorDispatcher, with the integer kind choosing which one. The companion object holds one
 * shared factory per kind value from 0 to 4. Each create call performs a fresh lookup and builds a
 * new dispatcher.
 */
package executor

import components.InstanceFactory
import components.QualifiedType
import dispatchers.ExecutorDispatcher
import app.functions.IncludedRowBinding
import qualifiers.BlockingQualifier
import qualifiers.IoQualifier
import qualifiers.LightQualifier
import qualifiers.UiQualifier
import java.util.concurrent.Executor

class ExecutorFactory(@JvmField val kind: Int) : InstanceFactory {
    override fun create(c: IncludedRowBinding): Any {
        // Kinds 0 to 3 select the UI, IO, Light and Blocking qualifiers in that order. Any other
        // value, such as 4 or -1, falls through to the UI qualifier, just as 0 does.
        return when (kind) {
            0 -> ExecutorDispatcher(c.get(QualifiedType(UiQualifier::class.java, Executor::class.java)) as Executor)
            1 -> ExecutorDispatcher(c.get(QualifiedType(IoQualifier::class.java, Executor::class.java)) as Executor)
            2 -> ExecutorDispatcher(c.get(QualifiedType(LightQualifier::class.java, Executor::class.java)) as Executor)
            3 -> ExecutorDispatcher(c.get(QualifiedType(BlockingQualifier::class.java, Executor::class.java)) as Executor)
            else -> ExecutorDispatcher(c.get(QualifiedType(UiQualifier::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        @JvmField
        val defaultExecutorFactory = ExecutorFactory(0)
        @JvmField
        val ioExecutorFactory = ExecutorFactory(1)
        @JvmField
        val lightExecutorFactory = ExecutorFactory(2)
        @JvmField
        val blockingExecutorFactory = ExecutorFactory(3)
        /**
         * Kind 4 reaches the else branch, so this factory looks up the same UI-qualified Executor
         * as defaultExecutorFactory.
         */
        @JvmField
        val uiExecutorFactory = ExecutorFactory(4)
    }
}
