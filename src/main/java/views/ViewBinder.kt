package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks a required child view up by id. */
object ViewBinder {
    fun findChildById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
