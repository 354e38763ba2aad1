/*
 * Runnable that runs one of seventeen jobs picked by selector a, casting b and c to whatever that
 * job needs. Most jobs call a method on an ActivityHandler, AttributionHandler or PackageHandler
 * in b with the payload in c, while the listener jobs hand a value to a callback. The
 * AttributionHandler jobs first resolve the weak reference to the activity handler and drop the
 * response once it is cleared. Job 1 moves to the main looper by posting an h_2 that wraps this
 * runnable.
 */
package com.adjust.sdk;

import android.os.Handler;

public final class g_2 implements Runnable {
    public final Object c;
    public final int a;
    public final Object b;

    /**
     * This constructor stores obj in b and obj2 in c.
     */
    public g_2(Object obj, int i, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    /**
     * Argument order is reversed here: obj goes to c and obj2 to b, and the boolean is not stored.
     */
    public g_2(Object obj, boolean z, Object obj2, int i) {
        this.a = i;
        this.c = obj;
        this.b = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
            ((OnAdidReadListener) this.c).onAdidRead(((ActivityHandler) this.b).activityState.adid);
            return;
            case 1:
                ActivityHandler activityHandler = (ActivityHandler) this.b;
            // On the main looper's thread, h_2 case 0 then reads the listener from this runnable's
            // c and the handler from its b.
            new Handler(activityHandler.adjustConfig.context.getMainLooper()).post(new h_2(0, this));
            return;
            case 2:
                ((ActivityHandler) this.b).launchSdkClickResponseTasksI((SdkClickResponseData) this.c);
            return;
            case 3:
                ((ActivityHandler) this.b).launchAttributionResponseTasksI((AttributionResponseData) this.c);
            return;
            case 4:
                ((ActivityHandler) this.b).launchPurchaseVerificationResponseTasksI((PurchaseVerificationResponseData) this.c);
            return;
            case 5:
                ((ActivityHandler) this.b).trackThirdPartySharingI((AdjustThirdPartySharing) this.c);
            return;
            case 6:
                ((ActivityHandler) this.b).trackAdRevenueI((AdjustAdRevenue) this.c);
            return;
            case 7:
                ((ActivityHandler) this.b).trackPlayStoreSubscriptionI((AdjustPlayStoreSubscription) this.c);
            return;
            case 8:
            ((OnAttributionReadListener) this.c).onAttributionRead(((ActivityHandler) this.b).attribution);
            return;
            case 9:
            ((OnDeeplinkResolvedListener) this.c).onDeeplinkResolved(((SdkClickResponseData) this.b).resolvedDeeplink);
            // Roles swap in job 9: b holds the response data and c holds the listener.
            return;
            case 10:
            ((PurchaseVerificationResponseData) this.c).activityPackage.getPurchaseVerificationCallback().onVerificationFinished((AdjustPurchaseVerificationResult) this.b);
            return;
            case 11:
                AttributionHandler attributionHandler = (AttributionHandler) this.b;
                IActivityHandler iActivityHandler = (IActivityHandler) attributionHandler.activityHandlerWeakRef.get();
                // A cleared weak reference means no activity handler remains, so the session
                // response is dropped.
                if (iActivityHandler == null) {
                    return;
                }
                attributionHandler.checkSessionResponseI(iActivityHandler, (SessionResponseData) this.c);
                return;
            case 12:
                AttributionHandler attributionHandler2 = (AttributionHandler) this.b;
            IActivityHandler iActivityHandler2 = (IActivityHandler) attributionHandler2.activityHandlerWeakRef.get();
            if (iActivityHandler2 == null) {
                return;
            }
            attributionHandler2.checkSdkClickResponseI(iActivityHandler2, (SdkClickResponseData) this.c);
            return;
            case 13:
                AttributionHandler attributionHandler3 = (AttributionHandler) this.b;
            IActivityHandler iActivityHandler3 = (IActivityHandler) attributionHandler3.activityHandlerWeakRef.get();
            if (iActivityHandler3 == null) {
                return;
            }
            attributionHandler3.checkAttributionResponseI(iActivityHandler3, (AttributionResponseData) this.c);
            return;
            case 14:
                AttributionHandler attributionHandler4 = (AttributionHandler) this.b;
            IActivityHandler iActivityHandler4 = (IActivityHandler) attributionHandler4.activityHandlerWeakRef.get();
            if (iActivityHandler4 == null) {
                return;
            }
            ResponseData responseData = (ResponseData) this.c;
            // An opted-out state wins: the handler is told and no attribution check runs, even for
            // attribution responses. Other response types are ignored.
            if (responseData.trackingState == TrackingState.OPTED_OUT) {
                iActivityHandler4.gotOptOutResponse();
                return;
            } else {
                if (responseData instanceof AttributionResponseData) {
                    attributionHandler4.checkAttributionResponseI(iActivityHandler4, (AttributionResponseData) responseData);
                    return;
                }
                return;
            }
            case 15:
                PackageHandler packageHandler = (PackageHandler) this.b;
                packageHandler.addI((ActivityPackage) this.c);
                return;
            default:
                ((PackageHandler) this.b).sendNextI(((ResponseData) this.c).continueIn);
                return;
        }
    }
}
