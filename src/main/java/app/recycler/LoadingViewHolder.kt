package app.recycler

import androidx.viewbinding.ViewBinding

/** The holder of the loading row; it shows its layout and binds nothing. */
class LoadingViewHolder(binding: ViewBinding) : BaseViewHolder(binding)
