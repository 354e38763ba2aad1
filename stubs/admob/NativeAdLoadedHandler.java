// Stand-in for the ad maker's AdMob wrapper library (not served): hands a loaded native ad, with
// the layout it goes in, to the wrapped listener.
package admob;

import android.app.Activity;

import adholders.NativeAd2;
import app.ads2.WrappingAdListener;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    private final WrappingAdListener listener;

    public NativeAdLoadedHandler(WrappingAdListener listener, Activity activity, String adUnitId) {
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        listener.listener.onNativeAdLoaded(new NativeAd2(listener.priority, ad));
    }
}
