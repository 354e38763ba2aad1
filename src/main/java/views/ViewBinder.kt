package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks a required child view up by id (AndroidX ViewBindings, id first), under both names the screens call. */
object ViewBinder {
    fun findChildById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = findChildById(id, view)
}
