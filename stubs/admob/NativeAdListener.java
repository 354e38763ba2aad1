// Stand-in for the ad maker's AdMob wrapper library (not served): passes a native load's SDK events
// on to the wrapped listener.
package admob;

import android.app.Activity;
import android.util.Log;

import app.ads2.WrappingAdListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdListener extends AdListener {
    private final WrappingAdListener listener;
    private final String adUnitId;

    public NativeAdListener(AdmobManager manager, WrappingAdListener listener, Activity activity, String adUnitId) {
        this.listener = listener;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("AzAdmob", "native " + adUnitId + " failed: " + error.getMessage());
        listener.onAdFailedToLoad(error);
    }

    @Override
    public void onAdClicked() { listener.onAdClicked(); }

    @Override
    public void onAdImpression() { listener.onAdImpression(); }
}
