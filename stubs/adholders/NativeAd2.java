// Stand-in for the ad maker's ad wrapper library (not served): a loaded native ad with the layout
// it is shown in.
package adholders;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAd2 {
    public final int layoutId;
    public NativeAd nativeAd;

    public NativeAd2(int layoutId, NativeAd nativeAd) {
        this.layoutId = layoutId;
        this.nativeAd = nativeAd;
    }
}
