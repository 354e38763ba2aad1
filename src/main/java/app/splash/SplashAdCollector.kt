package app.splash

import X8.f
import vn.fenvomex.battery5.presenter.splash.SplashActivity

suspend fun SplashActivity.collectSplashAds() {
    // Returns without collecting when there is no observer or it exposes no state flow.
    val controller = lifecycleObserver ?: return
    val stateFlow = controller.stateFlow ?: return

    stateFlow.f(splashStateCollector())
}
