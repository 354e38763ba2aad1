/*
 * Sets the visibility of the onboarding controls and the native ad for the current page. With the
 * N015 state-2 flow on, activity.currentPage decides, and the title, tabs and continue button
 * change together with the ad. Otherwise only the ad changes, based on the constructor position.
 */
package onboarding

import app.util.AppUtils
import android.view.View
import vn.fenvomex.battery5.BatteryApplication.Companion.preferences
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.presenter.onboarding.OnBoardingActivity

/**
 * Shows or hides the onboarding activity's title, tabs, continue button and native ad. With the
 * N015 state-2 flow on this follows the activity's current page, otherwise [position].
 */
internal class OnboardingVisibilityUpdater(
    private val activity: OnBoardingActivity,
    private val position: Int,
) {
    suspend fun update() {
        if (BatteryApplication.preferences.isEnableN015State2) {
            when (activity.currentPage) {
                // Pages 2 and 4 hide every control and the activity's ad.
                2, 4 -> {
                    activity.nativeAdController.adView.hide()
                    activity.binding.txtTitle.visibility = View.GONE
                    activity.binding.tlTutorial.visibility = View.GONE
                    activity.binding.txtContinue.visibility = View.GONE
                }
                // Page 5 shows the controls but keeps the ad hidden. Any other page, such as page
                // 3, shows the controls and calls showAd.
                5 -> {
                    activity.binding.txtTitle.visibility = View.VISIBLE
                    activity.binding.tlTutorial.visibility = View.VISIBLE
                    activity.binding.txtContinue.visibility = View.VISIBLE
                    activity.nativeAdController.adView.hide()
                }
                else -> {
                    activity.binding.txtTitle.visibility = View.VISIBLE
                    activity.binding.tlTutorial.visibility = View.VISIBLE
                    activity.binding.txtContinue.visibility = View.VISIBLE
                    activity.nativeAdController.showAd()
                }
            }
        } else {
            when (position) {
                // Positions 0 to 2 show the ad, and every later position, such as 3, hides it.
                0, 1, 2 -> activity.nativeAdController.showAd()
                else -> activity.nativeAdController.adView.hide()
            }
        }
    }
}
