/*
 * Fires a one-shot end-of-list callback when a RecyclerView is scrolled forward until its last
 * adapter item is visible. onScrolled takes the scroll delta along the axis named by layoutType,
 * asks the layout manager for the last visible position, and compares it with the item count. Once
 * fired, loadTriggered stays true, so later scroll events return early; nothing in this class
 * resets it.
 */
package collection.scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import vn.fenvomex.battery5.presenter.widget.collection.CollectionView

class CollectionScrollListener(
    private val collectionView: CollectionView,
    private val onEndReached: () -> Unit,
    private val layoutManager: RecyclerView.LayoutManager?,
    private val layoutType: LayoutType
) : RecyclerView.OnScrollListener() {
    private var loadTriggered = false
    private var lastVisiblePosition = 0
    private var scrolledDistance = 0
    private var itemCount = 0
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (layoutType) {
            LayoutType.LINEARLAYOUT_VERTICAL,
            LayoutType.GRIDLAYOUT_VERTICAL,
            LayoutType.STAGGERED_VERTICAL -> {
                // Vertical layouts measure progress with dy and horizontal ones with dx; any other
                // layout type leaves scrolledDistance unchanged, so it stays 0 unless set earlier.
                scrolledDistance = dy
            }

            LayoutType.LINEARLAYOUT_HORIZONTAL,
            LayoutType.GRIDLAYOUT_HORIZONTAL -> {
                scrolledDistance = dx
            }

            else -> {}
        }

        // The delta is recorded before this early return, so it stays current even after the
        // callback has fired.
        if (loadTriggered) {
            return
        }
        itemCount = layoutManager?.itemCount ?: 0

        // a positive distance means scrolling toward the end of the list
        if (scrolledDistance > 0) {
            when (layoutManager) {
                is GridLayoutManager -> {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                }

                is StaggeredGridLayoutManager -> {
                    // A staggered grid reports one last-visible position per span, so the largest
                    // one is used; for example [14, 15, 13] gives 15.
                    val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                    var maxSize = lastVisibleItemPositions[0]
                    lastVisibleItemPositions.forEach {
                        if (it > maxSize) {
                            maxSize = it
                        }
                    }
                    lastVisiblePosition = maxSize
                }

                is LinearLayoutManager -> {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                }
            }
            //check view scroll to last
            if (!loadTriggered && itemCount > 0 && lastVisiblePosition == itemCount - 1) {
                loadTriggered = true
                // Posting defers the callback until after the current scroll dispatch instead of
                // running it inside onScrolled.
                collectionView.post { onEndReached() }
            }
        }
    }
}
