// Stand-in for the ad maker's AdMob wrapper library (not served): the singleton that loads and
// shows interstitial, rewarded, banner and splash ads through Google Mobile Ads. With the
// stand-in network every load fails through the caller's callback; a splash ad that is not there
// is not shown and the caller is told to go on (onNextAction).
package admob;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import callbacks.AdCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AdmobManager {
    private static AdmobManager instance;

    public static synchronized AdmobManager getInstance() {
        if (instance == null) instance = new AdmobManager();
        return instance;
    }

    public Context context;
    public Dialog loadingDialog;
    public int interstitialCounter;
    public InterstitialAd splashInterstitialAd;
    public boolean isSplashLoading;
    public boolean isDelayValidated;
    public boolean isTimeout;
    public boolean isShowLoadingSplash;
    public Handler delayHandler;
    public Runnable delayRunnable;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;
    public String rewardedAdUnitId;
    public RewardedAd rewardedAd;

    /** Loads an interstitial and reports the result to a wrapper callback. */
    public static void loadInterstitial(Context context, String adUnitId, AdCallback callback) {
        loadInterstitial(context, adUnitId, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) { callback.onInterstitialLoaded(ad); }

            @Override
            public void onAdFailedToLoad(LoadAdError error) { callback.onAdFailedToLoad(error); }
        });
    }

    public static void loadInterstitial(Context context, String adUnitId, InterstitialAdLoadCallback callback) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), callback);
    }

    /** Logs the use of a test ad unit id. */
    public static void handleTestAdId(Context context, int format, String adUnitId) {
        Log.i("AzAdmob", "test ad unit id in use (format " + format + "): " + adUnitId);
    }

    public void loadRewardedAd(Context context, String adUnitId) {
        rewardedAdUnitId = adUnitId;
        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) { rewardedAd = ad; }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
                Log.i("AzAdmob", "rewarded load failed: " + error.getMessage());
            }
        });
    }

    /** Loads a banner; on success the banner view goes to onBannerLoaded. */
    public void loadBanner(Activity activity, String adUnitId, String secondaryAdUnitId, AdCallback callback) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() { callback.onBannerLoaded(adView); }

            @Override
            public void onAdFailedToLoad(LoadAdError error) { callback.onAdFailedToLoad(error); }

            @Override
            public void onAdClicked() { callback.onAdClicked(); }

            @Override
            public void onAdImpression() { callback.onAdImpression(); }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loaded splash interstitial; with none loaded the caller goes on. */
    public void showSplashInterstitial(Activity activity, AdCallback callback) {
        InterstitialAd ad = splashInterstitialAd;
        if (ad == null || activity.isFinishing() || activity.isDestroyed()) {
            isSplashLoading = false;
            callback.onNextAction();
            return;
        }
        ad.show(activity);
    }

    /** Shows the splash interstitial again when the app comes back; with none the caller goes on. */
    public void resumeSplashInterstitial(Activity activity, AdCallback callback, boolean showLoading) {
        showSplashInterstitial(activity, callback);
    }
}
