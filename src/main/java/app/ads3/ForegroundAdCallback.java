/*
 * Callback that can block splash completion. A show failure whose message contains "in foreground"
 * sets the controller's started flag. While that flag is set, onNextAction returns without posting
 * completion or moving to the done step.
 */
package app.ads3;

import com.google.android.gms.ads.AdError;

import callbacks.AdCallback;

public final class ForegroundAdCallback extends AdCallback {

    public final SplashAdController2 controller;

    public ForegroundAdCallback(SplashAdController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        String message = adError.getMessage();
        // A null message or any other failure text leaves the started flag as it was.
        if (message != null && message.contains("in foreground")) {
            controller.started = true;
        }
    }

    @Override
    public final void onNextAction() {
        if (controller.started) {
            return;
        }
        SplashState.adCompleted.postValue(Boolean.TRUE);
        controller.updateState(SplashStepDone.INSTANCE);
    }
}
