/*
 * Shows a list of ThemeInfo items in a RecyclerView. Each entry gets its own inflated
 * exclusive-item layout, with its thumbnail loaded into the theme image. Rows are read straight
 * from the themes property whenever RecyclerView counts or binds them.
 */
package exclusive.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.batterycharger.artcharginganimation.themebatteryscreen.databinding.LayoutExclusiveItemBinding
import vn.fenvomex.battery5.domain.model.ThemeInfo

class ThemeAdapter : RecyclerView.Adapter<ThemeViewHolder>() {

    var themes: List<ThemeInfo> = emptyList()

    /**
     * The count follows themes, so an empty list shows no rows.
     */
    override fun getItemCount() = themes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val binding = LayoutExclusiveItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val binding = holder.binding
        val item = themes[position]
        AppUtils.loadImage(
            binding.themeImage,
            item.thumbUrl,
            AppUtils.getDrawableRes(R.drawable.background_placeholder)
        )
    }

}
