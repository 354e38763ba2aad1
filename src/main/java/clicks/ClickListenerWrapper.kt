package clicks

import android.view.View

/** A View.OnClickListener over a click function. */
class ClickListenerWrapper(private val kind: Int, private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = onClick.invoke(view)
}
