/*
 * After thirty seconds, if still active, resumes the ad when config is exhausted, otherwise marks
 * the splash done, then sets finished.
 */
package app.ads3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.awaitResumeAd(controller: SplashAdController2) {
    delay(30000L)
    if (!isActive) return
    if (controller.configExhausted) {
        controller.resumeAd()
    } else {
        SplashState.splashFinished.set(true)
        controller.updateState(SplashStepDone)
    }
    controller.finished = true
}
