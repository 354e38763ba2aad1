package app.gallery

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.binding.ItemImagesBinding
import app.binding.LoadingIndicatorBinding
import app.recycler.BaseListAdapter
import app.recycler.BaseViewHolder
import app.recycler.EmptyState
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import vn.fenvomex.battery5.presenter.main.MainActivity

/**
 * Every position uses view type 2 and one layout, so createViewHolder always builds a gallery
 * thumbnail holder.
 */
class GalleryAdapter() : BaseListAdapter() {
    /** Built by a fragment of MainActivity: the context is that activity. */
    constructor(context: Context) : this() {
        activity = context as MainActivity
    }

    override fun getDefaultViewType(position: Int): Int {
      return 2
    }

    override fun calculateDiff(oldItems: ArrayList<Any>, newItems: ArrayList<Any>): DiffUtil.Callback {
        // Diff type 0 compares entries as SelectableItem.
        return app.gallery.GalleryDiffCallback(oldItems,newItems,0)
    }

    override fun createEmptyState(): EmptyState {
        return EmptyState(7)
    }


    override fun getLayoutForType(viewType: Int): Int {
        return R.layout.gallery_item
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): BaseViewHolder {
        return GalleryItemViewHolder(this,binding as ItemImagesBinding)
    }

    /**
     * Both properties are lateinit. activity is read in bind for label strings, so it must be
     * assigned before the first bind.
     */
    lateinit var loadingIndicator: LoadingIndicatorBinding
    lateinit var activity: MainActivity

    /** What a tap on an item does; the fragment sets it. */
    var onItemClick: ((Any) -> Unit)? = null

    /** The click of an item row: hands the row's item to onItemClick. */
    fun makeClick(kind: Int, holder: BaseViewHolder): (View) -> Unit = {
        holder.performOnItem { item -> onItemClick?.invoke(item) }
    }
}
