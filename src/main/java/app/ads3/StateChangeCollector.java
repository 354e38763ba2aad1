/*
 * Collector that handles each AdEvent for the controller. e makes a copy with the event stored in
 * state, d runs that copy's i, and i updates the controller's flags. A shown event marks the
 * native ad as shown. A finished event advances to the next ad if nothing was shown; otherwise it
 * marks the config exhausted, cancels any timeout job, and completes the splash when the
 * controller is still waiting or a load failed.
 */
package app.ads3;

import app.adevents.AdEvent;
import app.adevents.AdFinishedEvent;
import app.adevents.AdShownEvent;
import app.jobs.CancellableJob;
import app.results.ResultUtils;
import B8.e_2;
import D8.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateChangeCollector extends i_2 implements Function2 {

    public final SplashAdController2 controller;
    public Object state;

    public StateChangeCollector(SplashAdController2 controller, e_2 completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((StateChangeCollector) e((e_2) obj2, (AdEvent) obj)).i(Unit.a);
    }

    @Override
    public final e_2 e(e_2 continuation, Object obj) {
        StateChangeCollector collector = new StateChangeCollector(controller, continuation);
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object i(Object obj) {
        // Rethrows when the incoming result is a failure, before any controller flag changes.
        ResultUtils.throwIfFailure(obj);
        AdEvent update = (AdEvent) this.state;
        if (update instanceof AdShownEvent) {
            controller.nativeShown = true;
        } else if (update instanceof AdFinishedEvent) {
            if (controller.nativeShown) {
                controller.configExhausted = true;
                CancellableJob timeoutJob = controller.timeoutJob;
                if (timeoutJob != null) {
                    timeoutJob.cancel(null);
                }
                if (controller.keepWaiting || controller.loadFailed) {
                    controller.completeSplash();
                }
            } else {
                controller.showNextAd();
            }
        }
        return Unit.a;
    }
}
