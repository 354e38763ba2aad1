/*
 * Runs a scheduled check during splash ad loading. Mode 0 marks the end of a minimum delay: with a
 * splash ad already held it calls onAdDismissed on the router, otherwise it records that the delay
 * passed. Any other mode marks a timeout and either does the same with a held ad or moves on
 * without one.
 */
package app.ads;

import android.util.Log;
import admob.AdmobManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads2.AdCallbackRouter;

import vn.fenvomex.battery5.presenter.splash.SplashActivity;

public final class SplashTimeoutRunnable implements Runnable {
    // 0: delay elapsed; otherwise: loading timed out
    public final int mode;
    public final AdmobManager manager;
    public final AdCallbackRouter callback;

    public SplashTimeoutRunnable(AdmobManager manager, SplashActivity splashActivity, AdCallbackRouter callback, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (manager.splashInterstitialAd != null) {
                    Log.i("AzAdmob", "loadSplashInterstitalAds:show ad on delay ");
                    callback.onAdDismissed();
                } else {
                    Log.i("AzAdmob", "loadSplashInterstitalAds: delay validate");
                    manager.isDelayValidated = true;
                }
                break;
            default: {
                Log.e("AzAdmob", "loadSplashInterstitalAds: on timeout");
                // The timeout flag is set before the ad check, whichever branch follows.
                manager.isTimeout = true;
                InterstitialAd ad = manager.splashInterstitialAd;
                if (ad != null) {
                    Log.i("AzAdmob", "loadSplashInterstitalAds:show ad on timeout ");
                    callback.onAdDismissed();
                } else {
                    // With no ad to show, the app moves on and the splash loading flag is cleared.
                    callback.onNextAction();
                    manager.isSplashLoading = false;
                }
                break;
            }
        }
    }
}
