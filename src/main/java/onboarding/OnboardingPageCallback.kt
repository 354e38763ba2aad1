package onboarding

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import vn.fenvomex.battery5.presenter.onboarding.OnBoardingActivity

/**
 * Follows the pager: each selected page updates which onboarding controls and ads are shown.
 */
class OnboardingPageCallback(
    private val activity: OnBoardingActivity,
    private val pager: ViewPager2,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.lifecycleScope.launch {
            OnboardingVisibilityUpdater(activity, position).update()
        }
    }
}
