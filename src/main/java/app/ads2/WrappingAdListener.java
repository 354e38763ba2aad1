/*
 * Converts AdCallback load and show failures into AdError2 and passes them, together with clicks
 * and impressions, to an AdListener. AdManager.loadNativeAd wraps its listener in one of these
 * before building the native loader.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import callbacks.AdCallback;
import common.AdError2;

public final class WrappingAdListener extends AdCallback {
    public final AdListener listener;
    public final int priority;

    public WrappingAdListener(AdListener listener, int priority) {
        this.listener = listener;
        this.priority = priority;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Failures are converted to the common AdError2 type, so AdListener implementations need
        // no library error classes.
        AdError2 result = new AdError2(error);
        this.listener.onAdFailedToLoad(result);
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        AdError2 result = new AdError2(error);
        this.listener.onAdFailedToShow(result);
    }

    @Override
    public void onAdClicked() {
        this.listener.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        this.listener.onAdImpression();
    }
}
