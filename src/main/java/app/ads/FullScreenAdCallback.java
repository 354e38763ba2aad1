/*
 * Relays full-screen ad events from the mobile ads SDK to the app, with one class serving two ad
 * kinds chosen by mode. For interstitials it forwards events to the owning InterstitialListener,
 * logs clicks and impressions through AdEventLogger, saves the time the ad showed, and closes the
 * manager's loading dialog on dismiss or show failure. For rewarded ads it notifies the
 * RewardedShowRequest and starts loading the next rewarded ad as soon as one shows. Both kinds set
 * the shared AdDisplayState flag when an ad shows and clear it on dismiss.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads2.InterstitialListener;
import admob.AdmobManager;
import rewarded.RewardedShowRequest;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    // 0: interstitial ad; otherwise: rewarded ad
    public final int mode;
    public final AdmobManager manager;
    /**
     * Owner and ad are cast according to mode in every handler, so they must match the mode or the
     * handler throws ClassCastException.
     */
    public final Object owner;
    public final Activity activity;
    public final Object ad;

    /**
     * Interstitial: owner is an InterstitialListener, ad an InterstitialAd, activity a
     * BaseActivity. Rewarded: owner is a RewardedShowRequest, ad a RewardedAd.
     */
    public FullScreenAdCallback(AdmobManager manager, Object owner, Activity activity, Object ad, int mode) {
        super();
        this.mode = mode;
        this.manager = manager;
        this.owner = owner;
        this.activity = activity;
        this.ad = ad;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        switch (mode) {
            case 0:
                super.onAdClicked();
                ((InterstitialListener) owner).onAdClicked();
                String adUnitId = ((InterstitialAd) ad).getAdUnitId();
                AdEventLogger.logClick(activity, adUnitId);
                break;
            case 1:
            // Any mode other than 0 takes the rewarded path, the same as 1.
            default:
                super.onAdClicked();
                String adUnitId2 = ((RewardedAd) ad).getAdUnitId();
                AdEventLogger.logClick(activity, adUnitId2);
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                // Cleared before the listener runs, so any code the listener triggers already sees
                // no full-screen ad on screen.
                AdDisplayState.getInstance().isShowingFullScreen = false;
                InterstitialListener listener = (InterstitialListener) owner;
                listener.onNextAction();
                listener.onAdClosed();
                Dialog dialog = manager.loadingDialog;
                if (dialog != null) {
                    // A dismiss that throws is only printed, so it cannot escape into the SDK
                    // callback.
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.e("AzAdmob", "onAdDismissedFullScreenContent");
                break;
            }
            default: {
                super.onAdDismissedFullScreenContent();
                RewardedShowRequest binding = (RewardedShowRequest) owner;
                // Unlike the interstitial path, the rewarded path clears the display flag only
                // after both callbacks have run.
                binding.rewardedHelper.onDismissed();
                binding.rewardCallback.onNextAction();
                AdDisplayState.getInstance().isShowingFullScreen = false;
                break;
            }
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0: {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("AzAdmob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                InterstitialListener listener = (InterstitialListener) owner;
                listener.onAdFailedToShow(adError);
                listener.onNextAction();
                Dialog dialog = manager.loadingDialog;
                if (dialog != null) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedShowRequest) owner).onShowFailed(adError.getCode());
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        switch (mode) {
            case 0:
                super.onAdImpression();
                AdEventLogger.logImpression();
                ((InterstitialListener) owner).onAdImpression();
                break;
            case 1:
            default:
                // The rewarded path logs the impression but tells no listener.
                AdEventLogger.logImpression();
                super.onAdImpression();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                super.onAdShowedFullScreenContent();
                Log.e("AzAdmob", "onAdShowedFullScreenContent ");
                // The show time is written with apply, so it reaches storage asynchronously.
                activity.getSharedPreferences("az_ad_pref", Context.MODE_PRIVATE).edit().putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
                AdDisplayState.getInstance().isShowingFullScreen = true;
                break;
            default:
                super.onAdShowedFullScreenContent();
                AdDisplayState.getInstance().isShowingFullScreen = true;
                // A new rewarded ad for the manager's stored unit id is requested as soon as this
                // one shows, so one can be ready for the next request.
                String adUnitId = manager.rewardedAdUnitId;
                manager.loadRewardedAd(activity, adUnitId);
                break;
        }
    }
}
