/*
 * Observer body for the animation dialog's labels: kind 0 expects a Pair whose first item is a
 * string resource id for the duration text, and other kinds expect an Int id for the close type
 * text. A value of the wrong type throws ClassCastException.
 */
package dialogs

class TextResourceCallback(
    private val owner: SetAnimationDialog,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val pair = value as Pair<*, *>
                owner.binding.duration.text = owner.getString((pair.first as Number).toInt())
            }
            else -> {
                val resId = value as Int
                owner.binding.closeType.text = owner.getString(resId)
            }
        }
    }
}
