package onboarding

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import navigation.NativeSplashEvent
import navigation.NavigationEvent
import navigation.NextEvent
import vn.fenvomex.battery5.presenter.onboarding.OnBoardingActivity
import vn.fenvomex.battery5.presenter.welcome.WelcomeActivity
import vn.fenvomex.battery5.utils.ads.splash.NativeSplashActivity

/**
 * Ends the onboarding on the shared ad helper's events: Next goes to the welcome screen, NativeSplash
 * to the full-screen native step 3, which then opens the welcome screen.
 */
class NativeAdStateAction(private val activity: OnBoardingActivity) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        when (value) {
            is NextEvent -> finishIntro(false)
            is NativeSplashEvent -> finishIntro(true)
            else -> {}
        }
    }

    fun finishIntro(nativeSplash: Boolean) {
        if (activity.isFinishing) return
        if (nativeSplash) NativeSplashActivity.currentStep = 3
        val next = if (nativeSplash) NativeSplashActivity::class.java else WelcomeActivity::class.java
        activity.startActivity(Intent(activity, next))
        activity.finish()
    }
}
