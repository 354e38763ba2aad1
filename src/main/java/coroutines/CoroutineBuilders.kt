package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vibration.VibrationPattern
import kotlin.coroutines.CoroutineContext

/** Starts a vibration pattern in scope on context. */
object CoroutineBuilders {
    fun launch(scope: CoroutineScope, context: CoroutineContext, pattern: VibrationPattern): Job =
        scope.launch(context) { pattern.run() }
}
