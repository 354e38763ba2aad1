package actions

import android.view.View
import app.recycler.BaseViewHolder
import home.HomeAdapter
import home.ThemeClickHandler

/** A tap on a home theme row: hands the row's theme to the theme click handler. */
class ItemClickAction(private val adapter: HomeAdapter, private val kind: Int, private val holder: BaseViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        with(adapter) { holder.performOnItem(ThemeClickHandler(adapter, 1)) }
    }
}
