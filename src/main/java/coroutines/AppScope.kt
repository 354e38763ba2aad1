package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The application's coroutine scope: its work outlives any one screen. */
object AppScope {
    val instance: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
