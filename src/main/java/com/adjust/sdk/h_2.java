/*
 * Runnable that does one job picked by selector a. Job 0 reads isEnabledI from the ActivityHandler
 * held by a g_2 and reports it to that g_2's listener, and job 1 starts the install referrer
 * connection. Job 2 sends the next purchase verification package, and any other value sends the
 * next SDK click.
 */
package com.adjust.sdk;

public final class h_2 implements Runnable {
    public final int a;
    public final Object b;

    public h_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                g_2 handlerTaskRunnable = (g_2) this.b;
                ((OnIsEnabledListener) handlerTaskRunnable.c).onIsEnabledRead(((ActivityHandler) handlerTaskRunnable.b).isEnabledI());
                return;
            case 1:
                ((InstallReferrer) this.b).startConnection();
                return;
            case 2:
                ((PurchaseVerificationHandler) this.b).sendNextPurchaseVerificationPackageI();
                return;
            default:
                ((SdkClickHandler) this.b).sendNextSdkClickI();
                return;
        }
    }
}
