package onboarding

import ads.AdManager
import ads.AdPlacementType
import androidx.lifecycle.lifecycleScope
import app.binding.NativeAdFrameBinding
import common.BaseFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import vn.fenvomex.battery5.presenter.onboarding.OnBoardingActivity

/**
 * A full-screen native ad page of the onboarding pager: a tap or three seconds move on to the next
 * page.
 */
class NativeAdPageFragment : BaseFragment<NativeAdFrameBinding>(R.layout.fragment_onboarding_full) {

    val position: Int by lazy { NativeAdSuppliers(this, 0)() as Int }

    private val adManager: AdManager by lazy {
        AdManager(
            requireActivity(),
            AdPlacementType.ONBOARDING_FULL,
            this,
            NativeAdSuppliers(this, 1),
            NativeAdSuppliers(this, 2),
        )
    }

    override fun onViewReady() {
        adManager.load()
        binding.root.setOnClickListener(PageClickListener(this, position))
        // Only the page on screen is resumed, so the pager's neighbours do not count down.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                DelayedPageRefresher(this@NativeAdPageFragment).refresh(this)
            }
        }
    }

    fun nextPage() {
        val pager = (activity as? OnBoardingActivity)?.binding?.vpTutorial ?: return
        pager.currentItem = pager.currentItem + 1
    }
}
