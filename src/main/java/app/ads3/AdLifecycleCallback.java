/*
 * Listener for a splash ad's outcome. A failure to show and a close both post true to
 * SplashState.adCompleted. The next-action callback moves the shared controller to the done step.
 */
package app.ads3;

import common.AdError2;
import app.ads2.AdListener;


public final class AdLifecycleCallback extends AdListener {

    public final SplashAdController2 controller;

    public AdLifecycleCallback(SplashAdController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdFailedToShow(AdError2 adError) {
        SplashState.adCompleted.postValue(Boolean.TRUE);
    }

    @Override
    public final void onNextAction() {
        // Only this callback moves the controller to SplashStepDone.
        controller.updateState(SplashStepDone.INSTANCE);
    }

    @Override
    public final void onAdClosed() {
        SplashState.adCompleted.postValue(Boolean.TRUE);
        System.currentTimeMillis();
    }
}
