// Stand-in for the ad maker's ad event logging (not served; R8 merged it under this name): logs a
// full-screen ad's click and impression.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.Log;

public final class I1_2 {
    private I1_2() {}

    /** An ad of the given unit was clicked. */
    public static void i(Context context, String adUnitId) {
        Log.d("AzAds", "ad clicked: " + adUnitId);
    }

    /** A full-screen ad made an impression. */
    public static void l() {
        Log.d("AzAds", "full-screen ad impression");
    }
}
