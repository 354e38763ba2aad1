/*
 * Native listener that, on load failure, logs and starts another native load of its own adUnitId
 * at the same priority. That load reports to an AdEventHandler of kind 0 wrapping this listener.
 * Successful loads, impressions and clicks are logged and forwarded to the wrapped listener.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import adholders.NativeAd2;
import common.AdError2;

public final class PriorityNativeListener extends AdListener {
    public final AdListener listener;
    public final AdManager manager;
    public final Activity activity;
    public final String adUnitId;
    public final int priority;

    public PriorityNativeListener(AdManager manager, AdListener listener,
                                  Activity activity, String adUnitId, int priority) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.priority = priority;
    }

    @Override
    public void onAdFailedToLoad(AdError2 error) {
        Log.e("AzAds", "onAdFailedToLoad: loadNativePriorityAlternate priority - " + error.getErrorMessage());
        // The retry reports to a new handler wrapping this listener, not to this listener
        // directly.
        AdEventHandler fallbackHandler = new AdEventHandler(0, this);
        this.manager.loadNativeAd(this.activity, this.adUnitId, this.priority, fallbackHandler);
    }

    @Override
    public void onNativeAdLoaded(NativeAd2 adHolder) {
        Log.d("AzAds", "onNativeAdLoaded: loadNativePriorityAlternate priority");
        this.listener.onNativeAdLoaded(adHolder);
    }

    @Override
    public void onAdImpression() {
        Log.d("AzAds", "onAdImpression: loadNativePriorityAlternate priority");
        this.listener.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        Log.d("AzAds", "onAdClicked: loadNativePriorityAlternate priority");
        this.listener.onAdClicked();
    }
}
