package vn.fenvomex.battery5.presenter.apply

import android.app.Activity
import android.content.Intent
import vn.fenvomex.battery5.presenter.onboarding.OnBoardingActivity

object DeeplinkUtils {
    /**
     * Leaves the apply-language screen for the onboarding pager. The countdown and the Next button
     * both land here, so the screen is only left once.
     */
    fun onNextInIntroLanguageClick(activity: Activity) {
        if (activity.isFinishing) return
        activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
        activity.finish()
    }
}
