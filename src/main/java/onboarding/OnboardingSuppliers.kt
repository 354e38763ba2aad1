/*
 * Builds the onboarding activity's lazily created objects, chosen by kind: the native ad manager,
 * the pager adapter with its pages, and the views the ad manager uses. Kind 0 passes new suppliers
 * of kinds 2 and 3 to AdManager. The ad container and banner shimmer are read from the binding
 * only when those suppliers are invoked.
 */
package onboarding

import ads.AdManager
import ads.AdPlacementType
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import com.facebook.shimmer.ShimmerFrameLayout
import app.language.frAds
import vn.fenvomex.battery5.BatteryApplication.Companion.preferences
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.presenter.onboarding.OnBoardingActivity

/**
 * Supplies the lazy values of [OnBoardingActivity]; [kind] selects which one.
 *
 * kinds: 0 native ad manager, 1 pager adapter, 2 ad container, 3 (and any other) banner shimmer.
 */
internal class OnboardingSuppliers(
    private val activity: OnBoardingActivity,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> AdManager(
            activity,
            AdPlacementType.ONBOARDING,
            activity,
            OnboardingSuppliers(activity, 2),
            OnboardingSuppliers(activity, 3),
        )
        1 -> {
            val pages = arrayListOf<Fragment>(
                OnboardingPageFragment().apply { position = 1 },
                OnboardingPageFragment().apply { position = 2 },
                OnboardingPageFragment().apply { position = 3 },
                OnboardingPageFragment().apply { position = 4 },
            )
            // Index 3 is inserted first so that index 2 is still valid afterwards. The list
            // p1,p2,p3,p4 becomes p1,p2,p3,ad1,p4 and then p1,p2,ad2,p3,ad1,p4.
            if (BatteryApplication.preferences.isEnableN015State2) {
                pages.add(3, NativeAdPageFragment().apply { arguments = bundleOf("ARG_POSITION" to 1) })
                pages.add(2, NativeAdPageFragment().apply { arguments = bundleOf("ARG_POSITION" to 2) })
            }
            OnboardingPagerAdapter(activity, pages)
        }
        2 -> activity.binding.frAds
        else -> activity.binding.shimmerViewContainer.shimmerContainerBanner as ShimmerFrameLayout
    }
}
