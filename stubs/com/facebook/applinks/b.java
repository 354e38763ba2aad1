// Stand-in for the ad maker's native-ad library (not served; R8 put its slot factory under this
// name): builds a native ad slot for one ad unit and its high-floor unit.
package com.facebook.applinks;

import android.app.Activity;

import ads.AdManager;

public final class b {
    private b() {}

    public static AdManager k(Activity activity, String adId, boolean enabled, int layoutId,
            String highFloorId, boolean highFloorEnabled, Integer metaLayoutId, int defaultsMask) {
        return new AdManager(activity, adId, enabled, layoutId, highFloorId, highFloorEnabled, metaLayoutId);
    }
}
