/*
 * Shows one onboarding page. It picks the page image from position and logs an analytics event the
 * first time the page is viewed. It shows the swipe hint only on page 2, and only when the N015
 * state-2 flow is on. position is kept in the fragment arguments and defaults to 1. The same value
 * selects the image and keys the view model's shownPages map.
 */
package onboarding

import app.util.AppUtils
import analytics.Analytics
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import common.BaseFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import app.binding.ViewOnboardBinding
import app.language.image
import app.language.lavSwipe
import app.language.tvSwipe
import vn.fenvomex.battery5.BatteryApplication.Companion.preferences
import vn.fenvomex.battery5.BatteryApplication

class OnboardingPageFragment : BaseFragment<ViewOnboardBinding>(R.layout.view_onboard) {

    private val viewModel: OnboardingViewModel by viewModels()

    /**
     * OnboardingSuppliers sets 1 to 4. Any value other than 1 to 3 shows the fourth image. It is
     * kept in the arguments, so a page rebuilt after a configuration change or process restore
     * keeps it.
     */
    var position: Int
        get() = arguments?.getInt("ARG_POSITION", 1) ?: 1
        set(value) { arguments = bundleOf("ARG_POSITION" to value) }

    override fun onViewReady() {
        // shownPages lives in the fragment-scoped view model, so it outlives view recreation. A
        // missing key counts as not shown. For example, position 3 logs launch_onboarding_3 only
        // on the first onViewReady.
        if (viewModel.shownPages[position] != true) {
            Analytics.logEvent(null, "launch_onboarding_$position")
            viewModel.shownPages[position] = true

            // The ufo_onboarding event is logged in addition to the launch event, and only while
            // the app is on its first open.
            if (BatteryApplication.preferences.isFirstOpenApp) {
                Analytics.logEvent(null, "ufo_onboarding_$position")
            }
        }

        binding.apply {
            image.setImageResource(
                when (position) {
                    1 -> R.drawable.ic_onboarding_1
                    2 -> R.drawable.ic_onboarding_2
                    3 -> R.drawable.ic_onboarding_3
                    else -> R.drawable.ic_onboarding_4
                },
            )

            if (BatteryApplication.preferences.isEnableN015State2) {
                if (position == 2) {
                    // In right-to-left layouts, a scaleX of -1 mirrors the swipe animation so it
                    // points the other way.
                    val layoutDirection = requireActivity().resources.configuration.layoutDirection
                    lavSwipe.scaleX = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        -1f
                    } else {
                        1f
                    }

                    AppUtils.showView(lavSwipe)
                    AppUtils.showView(tvSwipe)
                } else {
                    AppUtils.hideView(lavSwipe)
                    AppUtils.hideView(tvSwipe)
                }
            } else {
                AppUtils.hideView(lavSwipe)
                AppUtils.hideView(tvSwipe)
            }
        }
    }
}
