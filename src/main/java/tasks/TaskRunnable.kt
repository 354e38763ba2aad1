package tasks

/** Runs an action posted to a Handler. */
class TaskRunnable(private val kind: Int, private val action: () -> Any?) : Runnable {
    override fun run() {
        action()
    }
}
