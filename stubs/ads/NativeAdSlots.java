// Stand-in for the ad maker's native-ad library (not served): its slot factory, which builds a
// native ad slot for one ad unit and its high-floor unit.
package ads;

import android.app.Activity;

public final class NativeAdSlots {
    private NativeAdSlots() {}

    public static AdManager create(Activity activity, String adId, boolean enabled, int layoutId,
            String highFloorId, boolean highFloorEnabled, Integer metaLayoutId, int defaultsMask) {
        return new AdManager(activity, adId, enabled, layoutId, highFloorId, highFloorEnabled, metaLayoutId);
    }
}
