package click

import android.view.View
import onboarding.NativeAdStateAction
import vn.fenvomex.battery5.presenter.onboarding.OnBoardingActivity

/**
 * The onboarding Continue button: the next page, or on the last page the end of the intro.
 * Kind 14 is the only kind the app builds.
 */
class ClickHandler(private val kind: Int, private val activity: OnBoardingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val pager = activity.binding.vpTutorial
        if (pager.currentItem < activity.pagerAdapter.itemCount - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            NativeAdStateAction(activity).finishIntro(false)
        }
    }
}
