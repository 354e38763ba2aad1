/*
 * Relays full-screen events of either the splash interstitial held by AdmobManager or an
 * interstitial shown through a mediation adapter, chosen by which constructor ran. In splash mode
 * it keeps the manager in step with the ad: the held ad and the splash loading flag are cleared
 * once the ad shows, fails or is dismissed, the shared display flag follows what is on screen, the
 * loading dialog is closed, and events go on to the AdCallback. In mediation mode showed and
 * dismissed events become onAdOpened and onAdClosed on the mediation listener.
 */
package app.ads;

import android.app.Dialog;
import android.util.Log;

import admob.AdmobManager;
import callbacks.AdCallback;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class SplashInterstitialCallback extends FullScreenContentCallback {
    // 0: splash interstitial of AdmobManager; otherwise: interstitial of a mediation adapter
    public final int mode;
    public final Object target;
    public final Object owner;

    /**
     * Splash mode: target is the AdmobManager, and owner is the listener told about each event.
     */
    public SplashInterstitialCallback(AdmobManager manager, AdCallback aux) {
        super();
        this.mode = 0;
        this.target = manager;
        this.owner = aux;
    }

    /**
     * Here the roles swap: owner is the adapter and target the mediation listener, matching the
     * casts in the default branches.
     */
    public SplashInterstitialCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener mediationInterstitialListener) {
        super();
        this.mode = 1;
        this.owner = adapter;
        this.target = mediationInterstitialListener;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdClicked() {
        switch (mode) {
            case 0: {
                super.onAdClicked();
                AdCallback aux = (AdCallback) this.owner;
                aux.onAdClicked();
                AdmobManager manager = (AdmobManager) target;
                // The ad is let go once it shows, so a click on it finds none to name.
                if (manager.splashInterstitialAd != null) {
                    AdEventLogger.logClick(manager.context, manager.splashInterstitialAd.getAdUnitId());
                }
                break;
            }
            // Mediation mode forwards no click, impression or show failure; it only runs the base
            // class behaviour.
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0: {
                Log.d("AzAdmob", " Splash:onAdDismissedFullScreenContent ");
                AdDisplayState.getInstance().isShowingFullScreen = false;
                AdmobManager manager = (AdmobManager) target;
                // Clearing the ad before onNextAction means the next action finds no splash ad
                // held.
                manager.splashInterstitialAd = null;
                AdCallback aux = (AdCallback) this.owner;
                aux.onNextAction();
                aux.onAdClosed();
                Dialog dialog = manager.loadingDialog;
                if (dialog != null) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The splash loading flag is cleared last, after both callbacks and the dialog
                // dismissal have run.
                manager.isSplashLoading = false;
                break;
            }
            default:
                ((MediationInterstitialListener) target).onAdClosed((AbstractAdViewAdapter) this.owner);
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0: {
                Log.e("AzAdmob", "Splash onAdFailedToShowFullScreenContent: " + adError.getMessage());
                AdmobManager manager = (AdmobManager) target;
                // On failure the ad and the loading flag are cleared before the callbacks, the
                // reverse of the dismiss order.
                manager.splashInterstitialAd = null;
                manager.isSplashLoading = false;
                AdCallback aux = (AdCallback) this.owner;
                // The failure is reported before onNextAction, so the callback learns of the error
                // before it moves on.
                aux.onAdFailedToShow(adError);
                aux.onNextAction();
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
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdImpression() {
        switch (mode) {
            case 0: {
                super.onAdImpression();
                // The impression is logged before the AdCallback hears of it.
                AdEventLogger.logImpression();
                AdCallback aux = (AdCallback) this.owner;
                aux.onAdImpression();
                break;
            }
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0: {
                Log.d("AzAdmob", " Splash:onAdShowedFullScreenContent ");
                AdmobManager manager = (AdmobManager) target;
                AdDisplayState.getInstance().isShowingFullScreen = true;
                manager.isSplashLoading = false;
                // Once cleared, a SplashTimeoutRunnable that still fires finds no ad and takes its
                // no-ad branch.
                manager.splashInterstitialAd = null;
                break;
            }
            default:
                ((MediationInterstitialListener) target).onAdOpened((AbstractAdViewAdapter) this.owner);
                break;
        }
    }
}
