/*
 * Tries a list of native ad unit ids in order. Each failure loads the next id through
 * AdManager.loadNativeAd, with this listener again, and only a failure of the last id reaches the
 * wrapped listener. The one-element index array comes from loadNativeAdWithFallback and tracks the
 * current position across these chained loads.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import java.util.List;

import adholders.NativeAd2;
import common.AdError2;

public final class FallbackNativeListener extends AdListener {
    public final AdListener listener;
    public final AdManager manager;
    public final Activity activity;
    public final List<String> adUnitIds;
    /**
     * A one-element array, so the position can change while the field stays final and is shared
     * with the creator.
     */
    public final int[] index;
    public final boolean alternate;
    public final int priority;

    public FallbackNativeListener(AdManager manager, int[] index,
                                  List<String> adUnitIds, boolean alternate, AdListener listener,
                                  Activity activity, int priority) {
        this.manager = manager;
        this.index = index;
        this.adUnitIds = adUnitIds;
        this.alternate = alternate;
        this.listener = listener;
        this.activity = activity;
        this.priority = priority;
    }

    @Override
    public void onAdFailedToLoad(AdError2 error) {
        Log.e("AzAds", "onAdFailedToLoad: " + this.index[0] + ": " + error.getErrorMessage());
        // With ids [a, b]: a failure at index 0 raises index to 1 and loads b; a failure at index
        // 1 reports the error.
        if (this.index[0] >= this.adUnitIds.size() - 1) {
            this.listener.onAdFailedToLoad(error);
        } else {
            String adUnitId = this.adUnitIds.get(++this.index[0]);
            this.manager.loadNativeAd(this.activity, adUnitId, this.priority, this);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd2 adHolder) {
        Log.e("AzAds", "onNativeAdLoaded: " + this.index[0] + " size: " + this.adUnitIds.size());
        // When alternate is set, a success before the last id is reported as
        // onNativeAdLoadedWithNext. With ids [a, b], success on a gives WithNext and success on b
        // gives plain loaded.
        if (this.index[0] < this.adUnitIds.size() - 1 && this.alternate) {
            this.listener.onNativeAdLoadedWithNext(adHolder);
        } else {
            this.listener.onNativeAdLoaded(adHolder);
        }
    }

    @Override
    public void onAdImpression() {
        this.listener.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        this.listener.onAdClicked();
    }
}
