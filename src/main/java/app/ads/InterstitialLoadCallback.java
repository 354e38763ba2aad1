/*
 * Handles the result of an interstitial load request: a failure is logged and passed to the
 * AdCallback, and a loaded ad is handed to onInterstitialLoaded before a paid-event listener is
 * attached to it.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import callbacks.AdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import listeners.ShakeListener;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdCallback listener;
    public final Activity activity;

    public InterstitialLoadCallback(AdCallback adEventListener, Activity activity) {
        this.listener = adEventListener;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("AzAdmob", loadAdError.getMessage());
        this.listener.onAdFailedToLoad(loadAdError);
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.listener.onInterstitialLoaded(interstitialAd);
        // The paid-event listener is built from the activity, the constant 6 and the ad, and is
        // attached only after the AdCallback already holds the ad.
        interstitialAd.setOnPaidEventListener(new ShakeListener(this.activity, 6, interstitialAd));
        Log.i("AzAdmob", "InterstitialAds onAdLoaded");
    }
}
