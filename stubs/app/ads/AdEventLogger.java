// Stand-in for the ad maker's ad event logging (not served): logs a full-screen ad's click and
// impression.
package app.ads;

import android.content.Context;
import android.util.Log;

public final class AdEventLogger {
    private AdEventLogger() {}

    /** An ad of the given unit was clicked. */
    public static void logClick(Context context, String adUnitId) {
        Log.d("AzAds", "ad clicked: " + adUnitId);
    }

    /** A full-screen ad made an impression. */
    public static void logImpression() {
        Log.d("AzAds", "full-screen ad impression");
    }
}
