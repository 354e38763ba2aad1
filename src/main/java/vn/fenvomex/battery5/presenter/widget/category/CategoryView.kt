/*
 * Shows a horizontal strip of categories in a RecyclerView inflated from its own layout, and
 * tracks one selected index. submitCategories installs the list and configures the adapter.
 * setStatusCategory rebuilds that list with the chosen item marked selected. Adapter clicks are
 * forwarded to onClick. The index is saved in CategorySavedState and reapplied on restore.
 * rvCategory is bound only in onFinishInflate, so submitCategories must not run before inflation
 * finishes.
 */
package vn.fenvomex.battery5.presenter.widget.category

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.batterycharger.artcharginganimation.themebatteryscreen.R

import app.ui.category.CategoryAdapter
import app.ui.category.CategoryDiffCallback
import app.ui.category.CategorySavedState

import vn.fenvomex.battery5.domain.model.CategoryInfo

class CategoryView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    companion object {
        const val INITIAL_STATUS = 0
    }

    /**
     * Assigned in onFinishInflate; since it is lateinit, any earlier read throws.
     */
    private lateinit var rvCategory: RecyclerView
    private val categoryViewAdapter: CategoryAdapter by lazy {
        CategoryAdapter(context)
    }

    /**
     * Stays null until submitCategories runs; setStatusCategory never writes its result back here,
     * so each call starts again from the submitted list.
     */
    private var categoryList: List<CategoryInfo>? = null

    var onClick: ((categoryName: CategoryInfo, position: Int) -> Unit)? = null
    private var selectedIndex: Int = INITIAL_STATUS

    init {
        LayoutInflater.from(context).inflate(R.layout.category_view_layout, this, true)
    }

    fun submitCategories(list: List<CategoryInfo>) {
        categoryList = list.toList()
        rvCategory.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvCategory.adapter = categoryViewAdapter
        rvCategory.setHasFixedSize(true)
        rvCategory.itemAnimator = DefaultItemAnimator()
        rvCategory.setItemViewCacheSize(50)
        DiffUtil.calculateDiff(CategoryDiffCallback(categoryViewAdapter.items, list))
        categoryViewAdapter.items = list
        categoryViewAdapter.notifyDataSetChanged()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        rvCategory =
            findViewById<RecyclerView>(R.id.rvCategoryViewRoot)!!
        // The lambda reads onClick at click time, so a handler set later via setOnclickTabCategory
        // still receives clicks.
        categoryViewAdapter.onCategoryClick = { info, position -> onClick?.invoke(info, position) }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? CategorySavedState
        // If the state is not a CategorySavedState, it goes to the superclass unchanged and the
        // index falls back to INITIAL_STATUS.
        super.onRestoreInstanceState(savedState?.superState ?: state)

        selectedIndex = savedState?.selectedIndex ?: INITIAL_STATUS
        // Only a restored CategorySavedState reapplies the selection; with no list submitted yet,
        // only the index is kept.
        savedState?.selectedIndex?.let { setStatusCategory(it) }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return CategorySavedState(
            superState,
            selectedIndex
        )
    }

    fun setOnclickTabCategory(action: (categoryName: CategoryInfo, position: Int) -> Unit) {
        onClick = action
    }

    fun setStatusCategory(selectedIndex: Int) {
        val list = categoryList?.toMutableList()
        // Clears the old selection with copy so exactly one item has isSelected set; a list with
        // none selected has nothing to clear.
        val position = list?.indexOfFirst { it.isSelected == true }?.takeIf { it >= 0 }
        val preItem =
            if (list != null && position != null) list[position].copy(isSelected = false) else null
        if (list != null && position != null && preItem != null) list[position] = preItem

        // selectedIndex must lie within the list, or get throws; for example, index 3 on a
        // three-item list fails.
        val item = list?.get(selectedIndex)?.copy(isSelected = true)
        if (list != null && item != null)
            list[selectedIndex] = item
        // Stored even when categoryList is null, so a selection made before submitCategories is
        // saved but not shown.
        this.selectedIndex = selectedIndex
        list?.let {
            val mList = it.toList()
            val diffUtilCallback = CategoryDiffCallback(categoryViewAdapter.items, mList)
            DiffUtil.calculateDiff(diffUtilCallback)
            categoryViewAdapter.items = mList
            categoryViewAdapter.notifyDataSetChanged()
        }
    }
}
