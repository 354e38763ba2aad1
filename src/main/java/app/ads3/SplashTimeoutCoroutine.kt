/*
 * Navigates onward after 6 s if splashLoad already set hasStarted, otherwise after 7 s, unless
 * cancelled first.
 */
package app.ads3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import vn.fenvomex.battery5.utils.ads.splash.NativeSplashActivity

suspend fun CoroutineScope.splashTimeout(activity: NativeSplashActivity) {
    if (activity.hasStarted) {
        delay(6000L)
    } else {
        delay(7000L)
    }
    if (isActive) {
        activity.navigateNext()
    }
}
