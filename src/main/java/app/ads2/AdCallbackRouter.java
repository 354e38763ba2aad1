/*
 * Routes ad callbacks to one of several targets, chosen by the integer kind fixed at construction.
 * Each callback switches on kind, casts target to the matching type and forwards to it or reacts;
 * any kind without a case in that callback does nothing. Kind 2 passes banner events to a
 * BannerFallbackListener's inner listener. Kind 3 drives banner reloads on MainActivity, and kind
 * 4 restarts a PreviewFragment's collection coroutine. Kinds 0 and 6 act on a SplashAdController2,
 * kind 5 on an InterstitialAdHelper, and kind 1 only records a reward load failure. A kind that
 * does not match target's runtime type throws ClassCastException at the first cast.
 */
package app.ads2;

import ads.AppOpenManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

import adholders.RewardAdHolder;
import analytics.Analytics;
import androidx.core.os.BundleKt;
import callbacks.AdCallback;

import android.util.Log;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import inter.InterstitialAdHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import rewarded.RewardedAdGate;

import kotlin.Pair;

import vn.fenvomex.battery5.presenter.main.MainActivity;
import vn.fenvomex.battery5.presenter.preview.PreviewFragment;
import vn.fenvomex.battery5.presenter.splash.SplashActivity;

import app.preview.download.PreviewAutoRefresh;
import app.ads3.SplashAdController2;
import state.StateHolder;

/**
 * Ad callback that forwards each event to its target according to its kind.
 */
public final class AdCallbackRouter extends AdCallback {
    /**
     * Selects the branch each callback takes. It must agree with the runtime type of target, or
     * the cast in that branch fails.
     */
    public final int kind;
    public final Object target;

    public AdCallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always fixes kind 1, the reward load failure branch; the state argument is not stored.
     */
    public AdCallbackRouter(RewardAdHolder target, StateHolder state) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public void onNextAction() {
        switch (kind) {
            case 0:
                ((AdEventHandler) target).onNextAction();
                break;
            case 5:
                ((InterstitialAdHelper) target).next();
                break;
            case 6:
                ((SplashAdController2) target).showNextAd();
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 2:
                ((BannerFallbackListener) target).bannerListener.onAdImpression();
                break;
            case 3:
                MainActivity mainActivity = (MainActivity) target;
                // When the banner is hidden, the ad that just made an impression is destroyed. A
                // reload is scheduled in either case.
                if (mainActivity.bannerHidden) {
                    mainActivity.destroyBannerAd();
                }
                mainActivity.scheduleBannerReload();
                break;
            case 4:
                PreviewFragment fragment = (PreviewFragment) target;
                // Any earlier collection job is cancelled first, so one PreviewAutoRefresh
                // coroutine runs per fragment. The new job lives in the fragment's lifecycle scope
                // and ends with it.
                Job job3 = fragment.collectJob;
                if (job3 != null) {
                    job3.cancel((CancellationException) null);
                }
                fragment.collectJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PreviewAutoRefresh(fragment).run(scope, continuation));
                break;
        }
    }

    @Override
    public void onBannerLoaded(ViewGroup bannerView) {
        switch (kind) {
            case 2:
                Log.d("AzAds", "onBannerLoaded normal: ");
                ((BannerFallbackListener) target).bannerListener.onBannerLoaded(bannerView);
                break;
        }
    }

    private void onDismissPending() {
    }

    private void onShowPending() {
    }

    private void onLoadFailed(LoadAdError error) {
    }

    private void onShowFailed(AdError error) {
    }

    private void onClickPending() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 2:
                if (error != null) {
                    Log.e("AzAds", "onAdFailedToLoad: normal" + error.getMessage());
                }
                ((BannerFallbackListener) target).bannerListener.onAdFailedToLoad(error);
                // Return here has the same effect as break, because nothing follows the switch.
                return;
            case 1:
                // Clears the static loading flag, then logs the error message, or "unknown error"
                // when error is null.
                RewardedAdGate.isLoading = false;
                String string = error != null ? error.getMessage() : "unknown error";
                Analytics.logEvent(BundleKt.bundleOf(new Pair<>("error", string)), "reward_password_load_fail");
                break;
            case 3:
                ((MainActivity) target).scheduleBannerReload();
                return;
            case 4:
                PreviewFragment fragment = (PreviewFragment) target;
                Job job2 = fragment.collectJob;
                if (job2 != null) {
                    job2.cancel((CancellationException) null);
                }
                // For kind 4 a load failure is handled like an impression: the auto-refresh job is
                // cancelled and relaunched.
                fragment.collectJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PreviewAutoRefresh(fragment).run(scope, continuation));
                return;
        }
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 2:
                ((BannerFallbackListener) target).bannerListener.onAdClicked();
                break;
        }
    }

    @Override
    public void onAdDismissed() {
        switch (kind) {
            case 0:
                // Kind 0 reaches the controller through the AdEventHandler's own target field. It
                // then does the same bookkeeping as kind 6, but shows through showInterstitial.
                SplashAdController2 controller4 = (SplashAdController2) ((AdEventHandler) target).target;
                // Marks the config exhausted and cancels the timeout job before deciding, so the
                // timeout no longer runs once the dismissal is handled.
                controller4.configExhausted = true;
                Job job7 = controller4.timeoutJob;
                if (job7 != null) {
                    job7.cancel((CancellationException) null);
                }
                // The follow-up ad is shown only if the controller is still waiting or its load
                // failed.
                if (controller4.keepWaiting || controller4.loadFailed) {
                    controller4.showInterstitial();
                }
                break;
            case 5:
                ((InterstitialAdHelper) target).adReady = true;
                break;
            case 6:
                SplashAdController2 controller3 = (SplashAdController2) target;
                controller3.configExhausted = true;
                Job job9 = controller3.timeoutJob;
                if (job9 != null) {
                    job9.cancel((CancellationException) null);
                }
                if (controller3.keepWaiting || controller3.loadFailed) {
                    SplashActivity activity = controller3.activity;
                    // Skips the app-open ad when the splash activity is finishing or destroyed, so
                    // nothing is shown on a dying activity.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        AppOpenManager.getInstance().showAd(activity, controller3.appOpenListener.getValue());
                    }
                }
                break;
        }
    }

    @Override
    public void onAdOpened() {
        switch (kind) {
        }
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
        }
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        switch (kind) {
        }
    }
}
