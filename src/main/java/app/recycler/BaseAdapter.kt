/*
 * Base RecyclerView adapter over a mixed item list, where each row's type comes from its item's
 * class. Empty, load-more and loading rows get built-in holders and layouts, while other types ask
 * the subclass for a layout and a holder. Binding always hands the item at the position to a
 * BaseViewHolder, so every holder the subclass creates must extend it.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import androidx.viewbinding.ViewBinding
import androidx.databinding.DataBindingUtil

abstract class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the list asks for a count or a row, or access throws;
     * BaseListAdapter sets it in its init.
     */
    lateinit var items: ArrayList<Any?>

    abstract fun calculateDiff(
        oldItems: ArrayList<Any>,
        newItems: ArrayList<Any>
    ): DiffUtil.Callback

    abstract fun getLayoutForType(viewType: Int): Int
    open fun getDefaultViewType(position: Int) = 3

    abstract fun createViewHolder(viewType: Int, binding: ViewBinding): BaseViewHolder?

    open fun createEmptyState() = EmptyState(15)
    open fun getLoadingLayout() = R.layout.base_loading_default_item
    final override fun getItemCount() = items.size

    // 0: empty, 1: load more, 2: loading, 3: regular item
    override fun getItemViewType(position: Int) = when (items[position]) {
        is EmptyState -> 0
        is LoadMoreState -> 1
        is LoadingState -> 2
        else -> 3
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(items[position])
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads the row is fully rebound; otherwise the holder applies just the partial
        // change.
        if (payloads.isEmpty()) {
            (holder as BaseViewHolder).bind(items[position])
        } else (holder as BaseViewHolder).bindWithPayloads(items[position], payloads)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                // Each createEmptyState call builds a new EmptyState; with the default mask 15, 15
                // and 8 is 8, so emptyLayoutRes is null and the default empty layout is used.
                val layout = if (createEmptyState().emptyLayoutRes != null) {
                    createEmptyState().emptyLayoutRes!!
                } else {
                    R.layout.base_empty_default_item
                }
                ItemViewHolder(0, DataBindingUtil.inflate(layout, inflater, parent))
            }

            1 -> {
                AppUtils.getColorRes(R.color.gray)
                AppUtils.getColorRes(R.color.gray)
                val binding =
                    DataBindingUtil.inflate(R.layout.base_load_more_default_item, inflater, parent)
                ItemViewHolder(1, binding)
            }
            // Loading items map to type 2 and use the loading layout with LoadingViewHolder.
            2-> {
                val binding = DataBindingUtil.inflate(getLoadingLayout(),inflater,parent)
                LoadingViewHolder(binding)
            }
            else -> {
                // A result of -1 means there is no layout for this type, and the call fails at
                // once.
                if (getLayoutForType(viewType) == -1) {
                    throw IllegalArgumentException("Can not find layout for type: $viewType")
                }
                // A null holder from the subclass throws here.
                createViewHolder(viewType, DataBindingUtil.inflate(getLayoutForType(viewType), inflater, parent))!!
            }
        }
    }

}
