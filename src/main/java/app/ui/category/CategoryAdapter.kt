/*
 * Shows CategoryInfo rows in a RecyclerView, with one CategoryViewHolder per row inflated from
 * category_view_item. A full bind goes through the holder's bindCategory. A partial bind carries a
 * list of payload keys, and CHECKED_PAYLOAD refreshes only the title text and its selected or
 * unselected background. Items is a plain var with no setter logic, so whoever replaces it must
 * also notify the adapter, for example through DiffUtil with CategoryDiffCallback.
 */
package app.ui.category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import vn.fenvomex.battery5.domain.model.CategoryInfo

class CategoryAdapter(
    var context: Context? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = listOf<CategoryInfo>()
    /** What a tap on a category does, with the category and its position. */
    var onCategoryClick: ((CategoryInfo, Int) -> Unit)? = null

    /**
     * The cast is unchecked, so every holder must come from onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder).bindCategory(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return CategoryViewHolder(
            adapter = this,
            rootView = inflater.inflate(R.layout.category_view_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as CategoryViewHolder

        // An empty payload list means a full rebind. Otherwise only the first payload is read, and
        // it must be a List, which is what CategoryDiffCallback.getChangePayload returns.
        when (payloads.isEmpty()) {
            true -> viewHolder.bindCategory(items[position])
            else -> {
                val item = items[position]
                // Only the selection state changed: refresh the title and its background
                val payloadValue = payloads.firstOrNull() as? List<*>
                payloadValue?.forEach { payload ->
                    when (payload) {
                        CHECKED_PAYLOAD -> viewHolder.apply {
                            titleView.text = item.name

                            // A null isSelected counts as unselected.
                            when (item.isSelected == true) {
                                true -> {
                                    titleView.background =
                                        AppUtils.getDrawableRes(R.drawable.shape_bg_neutral_400_corner_24)
                                }
                                else -> titleView.background =
                                    AppUtils.getDrawableRes(R.drawable.shape_bg_black_10_cornor_100)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The key this adapter and CategoryDiffCallback share to mark a change in selection only.
         */
        const val CHECKED_PAYLOAD = "CHECKED_PAYLOAD"
    }
}
