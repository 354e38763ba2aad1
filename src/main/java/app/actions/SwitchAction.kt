package app.actions

/** The exclusive screen's reward action: the reward unlocks nothing there, so it does nothing. */
class SwitchAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
