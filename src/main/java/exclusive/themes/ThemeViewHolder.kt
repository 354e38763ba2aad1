package exclusive.themes

import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeItemBinding

/**
 * Keeps the binding so onBindViewHolder can reach the item views directly.
 */
class ThemeViewHolder(val binding: ThemeItemBinding) :
    RecyclerView.ViewHolder(binding.root)
