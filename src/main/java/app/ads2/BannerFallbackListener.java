/*
 * Banner callback that retries a failed load through AdmobManager.loadBanner, with the same
 * activity and both ad unit ids, wrapped in an AdCallbackRouter of kind 2. That router forwards
 * the retry's success, failure, clicks and impressions to bannerListener, so the caller's listener
 * sees events from either attempt.
 */
package app.ads2;

import admob.AdmobManager;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.LoadAdError;


import callbacks.AdCallback;

public final class BannerFallbackListener extends AdCallback {
    public final Activity activity;
    public final String adUnitId;
    public final String secondaryAdUnitId;

    public BannerFallbackListener(Activity activity,
                                  String adUnitId, String secondaryAdUnitId, AdCallback listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.secondaryAdUnitId = secondaryAdUnitId;
        this.bannerListener = listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (error != null) {
            Log.e("AzAds", "onAdFailedToLoad HF: " + error.getMessage());
        }
        // The retry uses kind 2, whose failure branch reports to bannerListener instead of
        // retrying. Each failure of the first attempt therefore leads to at most one retry.
        AdmobManager.getInstance().loadBanner(this.activity, this.adUnitId, this.secondaryAdUnitId, new AdCallbackRouter(2, this));
    }

    @Override
    public void onBannerLoaded(ViewGroup bannerView) {
        Log.d("AzAds", "onBannerLoaded HF: ");
        this.bannerListener.onBannerLoaded(bannerView);
    }

    @Override
    public void onAdClicked() {
        this.bannerListener.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        this.bannerListener.onAdImpression();
    }

    /**
     * The caller's listener; it receives events from both the first attempt and the retry.
     */
    public final AdCallback bannerListener;
}
