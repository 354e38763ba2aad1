package onboarding

import kotlinx.coroutines.flow.drop
import vn.fenvomex.battery5.presenter.onboarding.OnBoardingActivity

/**
 * Collects the flow held by the onboarding activity's native-ad helper with a
 * [NativeAdStateAction]; does nothing when there is no helper or no flow.
 */
internal class OnboardingNavigationCollector(private val activity: OnBoardingActivity) {
    suspend fun collect() {
        // Both lookups return early instead of throwing, so this may be called before the helper
        // exists.
        val helper = activity.adHelper ?: return
        val controller = helper.flow ?: return
        // The helper's flow holds its last event; only the events after this screen opened count.
        controller.drop(1).collect(NativeAdStateAction(activity))
    }
}
