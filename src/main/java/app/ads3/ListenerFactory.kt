package app.ads3

/**
 * Creates the callback of the given kind for a [SplashAdController2].
 */
class ListenerFactory(private val owner: SplashAdController2, private val kind: Int) : () -> Any {
    /**
     * Kind 0 yields AdLifecycleCallback; any other value gives ForegroundAdCallback.
     */
    override fun invoke(): Any = when (kind) {
        0 -> AdLifecycleCallback(owner)
        else -> ForegroundAdCallback(owner)
    }
}
