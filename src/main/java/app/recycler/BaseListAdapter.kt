package app.recycler

import androidx.recyclerview.widget.DiffUtil

abstract class BaseListAdapter : BaseAdapter() {

    init {
        items = ArrayList()
    }


    /**
     * Replaces the items with [list] and tells the list which rows changed, using the
     * subclass's calculateDiff.
     */
    fun submitList(list: List<Any?>?) {
        val newItems = ArrayList(list.orEmpty())
        @Suppress("UNCHECKED_CAST")
        val diff = DiffUtil.calculateDiff(calculateDiff(items as ArrayList<Any>, newItems as ArrayList<Any>))
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Runs the action only when the holder's current adapter position holds a non-null item; a
     * row with no position (being removed or not yet laid out) is skipped.
     */
    fun BaseViewHolder.performOnItem(action: (Any) -> Unit) {
        val position = adapterPosition
        val item = items.getOrNull(position) ?: return
        action.invoke(item)
    }
}
