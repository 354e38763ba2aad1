// Stand-in for the ad maker's rewarded-ad gate (not served; R8 merged it under this name): h
// preloads a rewarded ad; j shows one and runs the reward action when it is earned, and the next
// action (the library's onNextAction) when the ad closes or when no ad can be shown. With the
// stand-in network no rewarded ad loads, so j runs only the next action, unless a test's own call
// to RewardedAd.grantRewards(true) makes the ad grant.
package com.google.android.gms.internal.measurement;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class z1_2 {
    /** True while a rewarded ad is loading. */
    public static boolean f;
    private static RewardedAd preloaded;

    private z1_2() {}

    /**
     * The ViewModel factory of a screen whose ViewModels would be injected: with no injection in
     * this build, the screen's default factory.
     */
    public static ViewModelProvider.Factory d(ComponentActivity activity, ViewModelProvider.Factory factory) {
        return factory;
    }

    /** Preloads a rewarded ad. */
    public static void h(Activity activity) {
        if (f || preloaded != null) return;
        f = true;
        RewardedAd.load(activity, "", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                f = false;
                preloaded = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                f = false;
            }
        });
    }

    /** The view model factory of a screen: the screen's own default factory (no generated one). */
    public static androidx.lifecycle.ViewModelProvider.Factory d(Object owner, androidx.lifecycle.ViewModelProvider.Factory delegate) {
        return delegate;
    }

    /** Shows a rewarded ad: onReward runs when the reward is earned, onClose when the ad closes or none is shown. */
    public static void j(Activity activity, Function0<?> onClose, Function0<?> onReward) {
        RewardedAd ad = preloaded;
        preloaded = null;
        if (ad != null) {
            show(activity, ad, onClose, onReward);
            return;
        }
        f = true;
        RewardedAd.load(activity, "", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd loaded) {
                f = false;
                show(activity, loaded, onClose, onReward);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                f = false;
                onClose.invoke();
            }
        });
    }

    private static void show(Activity activity, RewardedAd ad, Function0<?> onClose, Function0<?> onReward) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onClose.invoke();
            }
        });
        ad.show(activity, reward -> onReward.invoke());
    }
}
