package app.splash

import app.ads3.SplashStep
import app.ads3.SplashStepDone
import kotlinx.coroutines.flow.FlowCollector
import vn.fenvomex.battery5.presenter.splash.SplashActivity

suspend fun SplashActivity.collectSplashAds() {
    // Returns without collecting when there is no observer or it exposes no state flow.
    val controller = lifecycleObserver ?: return
    val stateFlow = controller.stateFlow ?: return

    stateFlow.collect(splashStateCollector())
}

/** Moves on from the splash once its ad sequence is done; while an ad shows, it waits. */
fun SplashActivity.splashStateCollector(): FlowCollector<SplashStep> = FlowCollector { step ->
    if (step == SplashStepDone) navigateNext()
}
