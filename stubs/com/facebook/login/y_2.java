// Stand-in for the ad maker's full-screen ad helper (not served; R8 merged it under this name): it
// loads an interstitial for the screen that follows and tells the waiting screen, through its flow,
// when to go on. With the stand-in network the load fails, so it tells a waiting screen to go on;
// a quiet load (no loading shown) leaves its screen where it is.
package com.facebook.login;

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

public class y_2 {
    /** True once the helper's ad is ready to show. */
    public boolean a;
    /** What the waiting screen is told; the same flow under its two names. */
    public final MutableStateFlow<NavigationEvent> e = StateFlowKt.MutableStateFlow(IdleEvent.INSTANCE);
    public final MutableStateFlow<NavigationEvent> flow = e;
    private WeakReference<Activity> activity;

    public y_2(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** Binds the helper to another screen. */
    public void e(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** Starts loading the helper's ad; a failed load tells a waiting (loading) screen to go on. */
    public void b(boolean showLoading) {
        Activity current = activity.get();
        if (current == null) {
            c();
            return;
        }
        InterstitialAd.load(current, "", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                a = false;
                if (showLoading) c();
            }
        });
    }

    /** The ad step is over: the screen goes on. */
    public void c() {
        e.setValue(NextEvent.INSTANCE);
    }

    /** Dismisses the helper's loading view; nothing is shown by the stand-in. */
    public void a() {
        a = false;
    }
}
