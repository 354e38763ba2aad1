/*
 * Sets up the generic list adapter for welcome rows. Every row uses view type 2 and the
 * welcome_item layout, and rows are diffed by GalleryDiffCallback. Each row is bound by an
 * ItemViewHolder that receives this adapter, so its click handling can reach listener.
 */
package welcome

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import app.binding.BaseImageTextBinding
import app.gallery.GalleryDiffCallback
import app.recycler.BaseListAdapter
import app.recycler.BaseViewHolder
import app.recycler.ItemViewHolder
import vn.fenvomex.battery5.domain.model.WelcomeInfo

class WelcomeAdapter: BaseListAdapter() {

    /**
     * While null, item clicks are ignored.
     */
    var listener: Listener? = null

    interface Listener {
        fun onClickItem(item: WelcomeInfo, index: Int, isSelected: Boolean)
    }

    override fun getDefaultViewType(default: Int): Int {
        return 2
    }

    @Suppress("UNCHECKED_CAST")
    override fun calculateDiff(oldList: ArrayList<Any>, newList: ArrayList<Any>): DiffUtil.Callback {
        return GalleryDiffCallback(oldList as ArrayList<Any?>, newList as ArrayList<Any?>, 3)
    }

    override fun getLayoutForType(viewType: Int): Int {
        return R.layout.welcome_item
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): BaseViewHolder {
        // A binding that is not a BaseImageTextBinding throws ClassCastException here.
        return ItemViewHolder(this, binding as BaseImageTextBinding)
    }
}
