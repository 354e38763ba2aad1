package app.recycler

import app.binding.CategoryBinding
import app.binding.HeaderBaseBinding
import app.binding.TwoImageBinding
import home.HomeAdapter

// HomeAdapter names each home row's holder with its binding and item types.

@Suppress("FunctionName")
fun <B, T> ItemViewHolder(adapter: HomeAdapter, binding: TwoImageBinding) = ItemViewHolder(adapter, binding)

@Suppress("FunctionName")
fun <B, T> ItemViewHolder(adapter: HomeAdapter, binding: HeaderBaseBinding) = ItemViewHolder(adapter, binding)

@Suppress("FunctionName")
fun <B, T> ItemViewHolder(adapter: HomeAdapter, binding: CategoryBinding) = ItemViewHolder(adapter, binding)
