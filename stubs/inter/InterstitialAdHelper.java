// Stand-in for the ad maker's full-screen ad helper (not served): it loads an interstitial for the
// screen that follows and tells the waiting screen, through its flow, when to go on. With the
// stand-in network the load fails, so it tells a waiting screen to go on; a quiet load (no loading
// shown) leaves its screen where it is.
package inter;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import navigation.IdleEvent;
import navigation.NavigationEvent;
import navigation.NextEvent;

public class InterstitialAdHelper {
    /** True once the helper's ad is ready to show. */
    public boolean adReady;
    /** What the waiting screen is told. */
    public final MutableStateFlow<NavigationEvent> flow = StateFlowKt.MutableStateFlow(IdleEvent.INSTANCE);
    private WeakReference<Activity> activity;

    public InterstitialAdHelper(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** Binds the helper to another screen. */
    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** Starts loading the helper's ad; a failed load tells a waiting (loading) screen to go on. */
    public void load(boolean showLoading) {
        Activity current = activity.get();
        if (current == null) {
            next();
            return;
        }
        InterstitialAd.load(current, "", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adReady = false;
                if (showLoading) next();
            }
        });
    }

    /** The ad step is over: the screen goes on. */
    public void next() {
        flow.setValue(NextEvent.INSTANCE);
    }

    /** Dismisses the helper's loading view; nothing is shown by the stand-in. */
    public void dismiss() {
        adReady = false;
    }
}
