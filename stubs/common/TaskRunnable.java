// Stand-in for the ad maker's ad wrapper library (not served): runs after a native ad's media view
// is laid out; the stand-in has nothing to adjust.
package common;

import admob.AdmobManager;

import com.google.android.gms.ads.nativead.NativeAdView;

public class TaskRunnable implements Runnable {
    public TaskRunnable(AdmobManager manager, boolean flag, NativeAdView adView, int kind) {}

    @Override
    public void run() {}
}
