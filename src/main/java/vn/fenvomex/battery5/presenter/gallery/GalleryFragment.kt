/*
 * Shows a vertical grid of gallery items from GalleryViewModel and forwards item taps and toolbar
 * clicks back to that view model. Each state the view model emits replaces the adapter's list and
 * the stored selection mode, and updateSelectionUi then shows or hides the sort button, the cancel
 * text and the tick icon to match. setupViews wires the grid and the clicks, then asks the ad
 * manager for a native ad at most once per fragment instance.
 */
package vn.fenvomex.battery5.presenter.gallery

import adstate.LoadNewAd
import adstate.ShowCachedAd
import ads.AdManager
import androidx.fragment.app.viewModels
import app.ui.base.BaseMediaFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentGalleryBinding
import app.gallery.GalleryAdapter
import app.gallery.GalleryViewModel
import collection.scroll.LayoutType
import app.gallery.model.SelectMode
import utils.collectFlow
import utils.hideView
import utils.setDebouncedClickListener
import utils.showView

@AndroidEntryPoint
class GalleryFragment : BaseMediaFragment<FragmentGalleryBinding>(R.layout.gallery_fragment) {

    var pendingRefresh = false
    var pendingSelectionSync = false
    var pendingLoad = false
    /**
     * Once true it stays true for this fragment instance, so a rebuilt view that runs setupViews
     * again does not dispatch a second ad request.
     */
    var nativeAdRequested = false

    /**
     * Lazy so requireContext is only called once the fragment is attached; the same adapter is
     * reused when the view is rebuilt.
     */
    private val galleryAdapter by lazy { GalleryAdapter(requireContext()) }

    val viewModel: GalleryViewModel by viewModels()

    /**
     * Holds NONE_STATE until the first state arrives, then mirrors the latest emitted selectMode.
     */
    var selectionState: SelectMode = SelectMode.NONE_STATE

    private val adManager by lazy { AdManager(requireActivity()) }

    override fun observeViewModel() {
        collectFlow(viewModel.stateFlow) { state ->
            galleryAdapter.submitList(state.items)
            selectionState = state.selectMode
            // Must run after selectionState is assigned, because updateSelectionUi reads the field
            // rather than the state.
            updateSelectionUi()
        }
    }

    override fun setupViews() {
        binding.collectionView.setupLayout(LayoutType.GRIDLAYOUT_VERTICAL, 0)
        binding.collectionView.setBaseAdapter(galleryAdapter)
        galleryAdapter.onItemClick = { item -> viewModel.onItemClick(item) }
        binding.sortBtn.setDebouncedClickListener { viewModel.toggleSelectMode() }
        binding.tvCancel.setDebouncedClickListener { viewModel.exitSelectMode() }
        binding.llSelected.setDebouncedClickListener { viewModel.toggleSelectAll() }
        binding.deleteBtn.setDebouncedClickListener { viewModel.showDeleteDialog() }
        initData()
        if (!nativeAdRequested) {
            // The key is set before any controller call below.
            adManager.setAdKey("native_gallery_tab")
            // Show the cached native ad if there is one, otherwise request a new one.
            val cachedAd = adManager.controller().cachedAd
            if (cachedAd != null) {
                adManager.controller().dispatch(ShowCachedAd(cachedAd))
            } else {
                adManager.controller().dispatch(LoadNewAd)
            }
            nativeAdRequested = true
        }
    }

    override fun navigateHome() {
        navigate(R.id.homeFragment)
    }

    /**
     * Sort shows only in NONE_STATE, while cancel and the tick show in both selection modes; only
     * SELECTED_STATE uses the green tick.
     */
    fun updateSelectionUi() {
        when (selectionState) {
            SelectMode.NONE_STATE -> {
                binding.sortBtn.showView()
                binding.tvCancel.hideView()
                binding.ivSelected.setImageResource(R.drawable.ic_tick_white)
                binding.ivSelected.hideView()
            }

            SelectMode.NONE_SELECT_STATE -> {
                binding.sortBtn.hideView()
                binding.tvCancel.showView()
                binding.ivSelected.setImageResource(R.drawable.ic_tick_white)
                binding.ivSelected.showView()
            }

            SelectMode.SELECTED_STATE -> {
                binding.sortBtn.hideView()
                binding.tvCancel.showView()
                binding.ivSelected.setImageResource(R.drawable.ic_tick_green)
                binding.ivSelected.showView()
            }

        }
    }

    override fun onDestroyView() {
        // The adapter is held lazily by the fragment and outlives the view, so the callback
        // capturing the view model is dropped here.
        galleryAdapter.onItemClick = null
        super.onDestroyView()
    }
}
