/*
 * Adapts the home list by mapping each item's runtime type to a view type, layout and view holder:
 * ThemeInfo to 10, AdsInfo to 11, String to 13 and a List to 14. It also keeps the host that click
 * handlers read, the activity used for native ads, and per-position native ad state.
 */
package home

import androidx.recyclerview.widget.DiffUtil
import app.binding.CategoryBinding
import app.binding.HeaderBaseBinding
import app.binding.NativeAdBindingBase
import app.binding.TwoImageBinding
import app.gallery.GalleryDiffCallback
import app.gallery.GalleryItemViewHolder
import app.recycler.BaseListAdapter
import app.recycler.BaseViewHolder
import app.recycler.ItemViewHolder
import listener.HomeListHost
import adholders.NativeAd2 as LoadedNativeAd
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import androidx.viewbinding.ViewBinding
import vn.fenvomex.battery5.domain.model.AdsInfo
import vn.fenvomex.battery5.domain.model.CategoryInfo
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.presenter.home.HomeFragment
import vn.fenvomex.battery5.presenter.main.MainActivity

class HomeAdapter() : BaseListAdapter() {
    /** Built by Home: its rows' ads load for the fragment's activity. */
    constructor(fragment: HomeFragment) : this() {
        activity = fragment.mainActivity
    }

    var host: HomeListHost? = null
    var activity: MainActivity? = null
    /**
     * Keyed by adapter position, holding the loaded ad, if any, and whether it loaded;
     * NativeAdListener sets (ad, true) on load and (null, false) on impression.
     */
    val adStates = mutableMapOf<Int, Pair<LoadedNativeAd?, Boolean>>()

    /**
     * Returns null for an unknown view type; 13 and 14 share ItemViewHolder with different binding
     * and data types.
     */
    override fun createViewHolder(viewType: Int, binding: ViewBinding): BaseViewHolder? {
        return when (viewType) {
            10 -> ItemViewHolder<TwoImageBinding, ThemeInfo>(this, binding as TwoImageBinding)
            11 -> GalleryItemViewHolder(this, binding as NativeAdBindingBase)
            13 -> ItemViewHolder<HeaderBaseBinding, Nothing?>(this, binding as HeaderBaseBinding)
            14 -> ItemViewHolder<CategoryBinding, List<CategoryInfo>>(this, binding as CategoryBinding)
            else -> null
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type checks run in order, and an item matching none falls back to the base class type.
        return when (items[position]) {
            is ThemeInfo -> 10
            is AdsInfo -> 11
            is String -> 13
            is List<*> -> 14
            else -> super.getItemViewType(position)
        }
    }
    override fun calculateDiff(oldList: ArrayList<Any>, newList: ArrayList<Any>): DiffUtil.Callback {
        return GalleryDiffCallback(oldList, newList, 1)
    }
    override fun getDefaultViewType(position: Int): Int {
        return when (position) {
            10, 11 -> 2
            else -> 1
        }
    }

    override fun getLoadingLayout(): Int = R.layout.loading_home_layout
    /**
     * Any type other than 11, 13 or 14, including theme type 10, uses home_item.
     */
    override fun getLayoutForType(viewType: Int): Int {
        return when (viewType) {
            11 -> R.layout.ads_item
            13 -> R.layout.battery_info_item
            14 -> R.layout.category_home_item
            else -> R.layout.home_item
        }
    }
}
