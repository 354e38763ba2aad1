// Stand-in for the ad maker's ad wrapper library (not served): shows a loaded interstitial after
// the "loading ad" dialog has been up for a moment.
package tasks;

import android.app.Activity;

import admob.AdmobManager;
import callbacks.AdCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class DelayedAction implements Runnable {
    private final Activity activity;
    private final AdCallback listener;
    private final InterstitialAd ad;

    public DelayedAction(AdmobManager manager, Activity activity, AdCallback listener, InterstitialAd ad, int kind) {
        this.activity = activity;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onNextAction();
        } else {
            ad.show(activity);
        }
    }
}
