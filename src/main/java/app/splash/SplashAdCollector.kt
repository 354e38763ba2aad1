package app.splash

import app.ads3.SplashStep
import app.ads3.SplashStepDone
import app.ads3.SplashStepWait
import app.ui.base.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import vn.fenvomex.battery5.presenter.splash.SplashActivity
import vn.fenvomex.battery5.utils.ads.splash.NativeSplashActivity

suspend fun SplashActivity.collectSplashAds() {
    // Returns without collecting when there is no observer or it exposes no state flow.
    val controller = lifecycleObserver ?: return
    val stateFlow = controller.stateFlow ?: return

    stateFlow.collect(splashStateCollector())
}

/**
 * Moves on from the splash once its ad sequence is done; a ready full-screen native goes on through
 * the native splash screen, which shows it and then routes as the splash does.
 */
fun SplashActivity.splashStateCollector(): FlowCollector<SplashStep> = FlowCollector { step ->
    if (step == SplashStepDone) navigateNext()
    if (step == SplashStepWait) {
        BaseActivity.launch(this, NativeSplashActivity::class.java, null)
        finish()
    }
}
