package callbacks

/** What follows a closed rewarded ad that gave no reward: the user stays where they are. */
class DialogCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
