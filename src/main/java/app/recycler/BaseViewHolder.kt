/*
 * Base holder built on a binding's root view; both bind methods do nothing unless overridden.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    open fun bind(data: Any?) {}
    open fun bindWithPayloads(data: Any?, payloads: MutableList<Any>) {}
}
