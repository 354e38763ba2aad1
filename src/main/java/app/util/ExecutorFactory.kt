/*
 * Lets a component container build ExecutorDispatcher instances: create looks up an Executor
 * registered under a qualifier that type selects and wraps it. The companion exposes one shared
 * factory for each type code from 0 to 4, and every create call returns a new dispatcher.
 */
package app.util

import app.async.ExecutorDispatcher
import app.components.ComponentFactory
import app.components.Qualified
import app.functions.IncludedRowBinding
import app.qualifiers.BackgroundQualifier
import app.qualifiers.IoQualifier
import app.qualifiers.LightweightQualifier
import app.qualifiers.SecondaryQualifier
import java.util.concurrent.Executor

class ExecutorFactory(val type: Int) : ComponentFactory  {
    override fun create(container: IncludedRowBinding): Any? {
        // Code 1 selects Background, 2 Io, 3 Lightweight, and every other code, including 0 and 4,
        // Secondary, so DEFAULT_EXECUTOR and SECONDARY_EXECUTOR resolve the same executor. The
        // cast throws if the container returns null or a non-Executor.
        return when (type) {
            1 -> ExecutorDispatcher(container.get(Qualified(BackgroundQualifier::class.java, Executor::class.java)) as Executor)
            2 -> ExecutorDispatcher(container.get(Qualified(IoQualifier::class.java, Executor::class.java)) as Executor)
            3 -> ExecutorDispatcher(container.get(Qualified(LightweightQualifier::class.java, Executor::class.java)) as Executor)
            else -> ExecutorDispatcher(container.get(Qualified(SecondaryQualifier::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
         val DEFAULT_EXECUTOR: ExecutorFactory = ExecutorFactory(0)
         val BACKGROUND_EXECUTOR: ExecutorFactory = ExecutorFactory(1)
         val IO_EXECUTOR: ExecutorFactory = ExecutorFactory(2)
         val LIGHTWEIGHT_EXECUTOR: ExecutorFactory = ExecutorFactory(3)
         val SECONDARY_EXECUTOR: ExecutorFactory = ExecutorFactory(4)
    }

}
