package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that background work runs on. */
object DispatcherProvider {
    val background: CoroutineDispatcher = Dispatchers.Default
}
