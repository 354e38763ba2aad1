/*
 * Holds the item binding so the adapter can reach the row's views while binding.
 */
package exclusive.themes

import androidx.recyclerview.widget.RecyclerView
import com.batterycharger.artcharginganimation.themebatteryscreen.databinding.LayoutExclusiveItemBinding

class ThemeViewHolder(val binding: LayoutExclusiveItemBinding) :
    RecyclerView.ViewHolder(binding.root)
