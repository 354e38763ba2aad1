/*
 * Bridges interstitial AdCallback events to an AdListener in one of two modes, set by the
 * constructor used. Mode 0, built for loading, stores a loaded ad in the holder and reports load
 * and show failures. Mode 1, built for showing, ignores load events and forwards click,
 * impression, next-action, close and show failure. In mode 1 the holder's ad is cleared on close
 * or on show failure.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.base.BaseActivity;
import adholders.InterstitialAdHolder;
import callbacks.AdCallback;
import common.AdError2;

public final class InterstitialListener extends AdCallback {
    public final AdListener listener;
    public final InterstitialAdHolder adHolder;
    public final int mode;

    /**
     * Sets mode 1 for the show path; the activity argument is not stored.
     */
    public InterstitialListener(AdListener listener, InterstitialAdHolder adHolder, BaseActivity activity) {
        this.listener = listener;
        this.adHolder = adHolder;
        this.mode = 1;
    }

    public InterstitialListener(InterstitialAdHolder adHolder, AdListener listener) {
        this.mode = 0;
        this.adHolder = adHolder;
        this.listener = listener;
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd ad) {
        // Load results matter only in mode 0; a show-mode instance drops them.
        if (this.mode != 0) {
            return;
        }
        Log.d("AzAds", "Admob onInterstitialLoad");
        // The ad is placed in the holder before the listener runs, so the listener receives an
        // already filled holder.
        adHolder.setInterstitialAd(ad);
        this.listener.onInterstitialLoaded(adHolder);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (this.mode != 0) {
            return;
        }
        AdError2 errorResult = new AdError2(error);
        this.listener.onAdFailedToLoad(errorResult);
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        // In mode 0 a show failure is only reported, and the holder keeps its ad.
        if (this.mode == 0) {
            AdError2 errorResult = new AdError2(error);
            this.listener.onAdFailedToShow(errorResult);
            return;
        }
        Log.d("AzAds", "onAdFailedToShow: ");
        AdError2 errorResult = new AdError2(error);
        this.listener.onAdFailedToShow(errorResult);
        // In mode 1 the holder's ad is cleared after the listener has been told.
        this.adHolder.setInterstitialAd(null);
    }

    @Override
    public void onAdClicked() {
        switch (this.mode) {
            case 0:
                break;
            default:
                this.listener.onAdClicked();
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.mode) {
            case 0:
                break;
            default:
                this.listener.onAdImpression();
                break;
        }
    }

    @Override
    public void onNextAction() {
        // Mode 0 swallows next-action, so only show-mode instances continue the caller's flow.
        switch (this.mode) {
            case 0:
                break;
            default:
                Log.d("AzAds", "onNextAction: ");
                this.listener.onNextAction();
                break;
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.mode) {
            case 0:
                break;
            default:
                Log.d("AzAds", "onAdClosed: ");
                this.listener.onAdClosed();
                // Close also releases the holder's ad after notifying the listener, as a show
                // failure does.
                this.adHolder.setInterstitialAd(null);
                break;
        }
    }

}
