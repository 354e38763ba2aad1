package app.recycler

abstract class BaseListAdapter : BaseAdapter() {

    init {
        items = ArrayList()
    }


    /**
     * Runs the action only when the holder's current adapter position holds a non-null item.
     */
    fun BaseViewHolder.performOnItem(action: (Any) -> Unit) {
        val position = adapterPosition
        val item = items[position] ?: return
        action.invoke(item)
    }
}
