/*
 * Runs the splash activity's ad initialization as one suspending step.
 */
package app.splash

import vn.fenvomex.battery5.presenter.splash.SplashActivity

suspend fun proceedSplash(activity: SplashActivity) {
    activity.initializeAds()
}
