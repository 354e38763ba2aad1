// Stand-in for the ad maker's AdMob wrapper library (not served): the callback its loads and shows
// report to. onNextAction means "the ad step is over, go on"; onAdDismissed means a splash ad is
// ready to show.
package callbacks;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdCallback {
    public void onNextAction() {}
    public void onAdClosed() {}
    public void onAdOpened() {}
    public void onAdClicked() {}
    public void onAdImpression() {}
    public void onAdDismissed() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdFailedToShow(AdError error) {}
    public void onInterstitialLoaded(InterstitialAd ad) {}
    public void onBannerLoaded(ViewGroup bannerView) {}
}
