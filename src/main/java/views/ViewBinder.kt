package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The child-view lookup under the name and argument order the screens call: AndroidX ViewBindings. */
object ViewBinder {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
