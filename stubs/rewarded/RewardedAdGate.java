// Stand-in for the ad maker's rewarded-ad gate (not served): preload preloads a rewarded ad; show
// shows one and runs the reward action when it is earned, and the next action (the library's
// onNextAction) when the ad closes or when no ad can be shown. With the stand-in network no
// rewarded ad loads, so show runs only the next action, unless a test's own call to
// RewardedAd.grantRewards(true) makes the ad grant.
package rewarded;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.functions.Function0;

public final class RewardedAdGate {
    /** True while a rewarded ad is loading. */
    public static boolean isLoading;
    private static RewardedAd preloaded;

    private RewardedAdGate() {}

    /** Preloads a rewarded ad. */
    public static void preload(Activity activity) {
        if (isLoading || preloaded != null) return;
        isLoading = true;
        RewardedAd.load(activity, "", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                isLoading = false;
                preloaded = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoading = false;
            }
        });
    }

    /** Shows a rewarded ad: onReward runs when the reward is earned, onClose when the ad closes or none is shown. */
    public static void show(Activity activity, Function0<?> onClose, Function0<?> onReward) {
        RewardedAd ad = preloaded;
        preloaded = null;
        if (ad != null) {
            showLoaded(activity, ad, onClose, onReward);
            return;
        }
        isLoading = true;
        RewardedAd.load(activity, "", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd loaded) {
                isLoading = false;
                showLoaded(activity, loaded, onClose, onReward);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoading = false;
                onClose.invoke();
            }
        });
    }

    private static void showLoaded(Activity activity, RewardedAd ad, Function0<?> onClose, Function0<?> onReward) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onClose.invoke();
            }
        });
        ad.show(activity, reward -> onReward.invoke());
    }
}
