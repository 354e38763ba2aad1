// Stand-in for the ad maker's ad wrapper library (not served): holds an interstitial once it has
// loaded. With the stand-in network none loads, so a holder is never ready.
package adholders;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdHolder {
    public InterstitialAd interstitialAd;

    public void setInterstitialAd(InterstitialAd ad) { interstitialAd = ad; }

    public boolean isReady() { return interstitialAd != null; }

    public boolean isAvailable() { return isReady(); }
}
