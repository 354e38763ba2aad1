/*
 * Compares two category lists for DiffUtil. Rows match by id, and their contents count as equal
 * when isSelected matches. A changed selection yields a payload list holding CHECKED_PAYLOAD,
 * which the adapter's payload bind reads.
 */
package app.ui.category

import androidx.recyclerview.widget.DiffUtil
import vn.fenvomex.battery5.domain.model.CategoryInfo

class CategoryDiffCallback(
    private val oldList: List<CategoryInfo>,
    private val newList: List<CategoryInfo>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Only selection is compared, so a category whose name changes but whose id and selection
        // stay the same is not redrawn.
        return oldItem.isSelected == newItem.isSelected
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        val diffBundle = ArrayList<Any>()
        if (oldItem.isSelected != newItem.isSelected) {
            diffBundle.add(CategoryAdapter.CHECKED_PAYLOAD)
        }

        // A null payload makes RecyclerView do a full rebind.
        return if (diffBundle.isEmpty()) null else diffBundle
    }
}
