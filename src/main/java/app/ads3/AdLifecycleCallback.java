package app.ads3;

import app.aderrors.AdError2;
import app.ads2.AdEventListener;

import app.splash.SplashState;

public final class AdLifecycleCallback extends AdEventListener {

    public final SplashAdController2 controller;

    public AdLifecycleCallback(SplashAdController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdFailedToShow(AdError2 adError) {
        // A show failure and a close both mark the splash ad completed.
        SplashState.adCompleted.f(Boolean.TRUE);
    }

    @Override
    public final void onNextAction() {
        // Only this callback moves the controller to AdCompletedState.
        controller.updateState(AdCompletedState.INSTANCE);
    }

    @Override
    public final void onAdClosed() {
        SplashState.adCompleted.f(Boolean.TRUE);
        System.currentTimeMillis();
    }
}
