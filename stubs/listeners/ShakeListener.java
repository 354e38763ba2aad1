// Stand-in for the ad maker's ad wrapper library (not served): the paid-event listener it sets on
// each loaded full-screen ad to log revenue.
package listeners;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class ShakeListener implements OnPaidEventListener {
    private final Object ad;

    public ShakeListener(Activity activity, int kind, Object ad) {
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        Log.d("AzAds", "paid event " + value.getValueMicros() + " " + value.getCurrencyCode() + " for " + ad);
    }
}
