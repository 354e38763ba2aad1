package app.ui.category

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import vn.fenvomex.battery5.domain.model.CategoryInfo

/**
 * Keeps the adapter itself, so its context and click callback are read at bind or click time and later
 * changes are picked up.
 */
class CategoryViewHolder(
    private val adapter: CategoryAdapter,
    val rootView: View,
) : RecyclerView.ViewHolder(rootView) {

    val titleView: TextView = rootView.findViewById(R.id.tvCategoryTitle)!!

    init {
        // The position is read when the click happens, not when binding. With no click callback, or on a
        // row with no position while the list is redrawn, the click does nothing.
        val onClick: () -> Unit = { adapter.items.getOrNull(absoluteAdapterPosition)?.let { adapter.onCategoryClick?.invoke(it, absoluteAdapterPosition) } }
        AppUtils.setDebouncedClickListener(titleView) { onClick() }
    }

    fun bindCategory(item: CategoryInfo) {
        // Position 0 always shows the "all" string whatever the item's name. Other titles become
        // null when the name or the adapter's context is null.
        val title = when (absoluteAdapterPosition) {
            0 -> AppUtils.getStringOrEmpty(R.string.all, adapter.context)
            else -> item.name?.let { name ->
                adapter.context?.let { context ->
                    // Known category names are localized, any other name is shown as it is
                    when (name) {
                        "Simple" -> AppUtils.getStringOrEmpty(R.string.simple, context)
                        "Game" -> AppUtils.getStringOrEmpty(R.string.game, context)
                        "Anime" -> AppUtils.getStringOrEmpty(R.string.anime, context)
                        "Cutie" -> AppUtils.getStringOrEmpty(R.string.cutie, context)
                        "Funny" -> AppUtils.getStringOrEmpty(R.string.funny, context)
                        "Animal" -> AppUtils.getStringOrEmpty(R.string.animal, context)
                        "Energy" -> AppUtils.getStringOrEmpty(R.string.energy, context)
                        else -> name
                    }
                }
            }
        }

        titleView.text = title

        // Anything other than true, null included, gets the unselected background.
        when (item.isSelected) {
            true -> titleView.background =
                AppUtils.getDrawableRes(R.drawable.shape_bg_neutral_400_corner_24)
            else -> titleView.background =
                AppUtils.getDrawableRes(R.drawable.shape_bg_black_10_cornor_100)
        }
    }
}
