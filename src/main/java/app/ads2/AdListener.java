/*
 * Base listener in which every callback is an empty default, so subclasses override only the
 * events they need. Interstitial, native and common events share this one type, so wrappers can
 * forward any of them.
 */
package app.ads2;

import adholders.InterstitialAdHolder;
import adholders.NativeAd2;
import common.AdError2;

public abstract class AdListener {
    // Interstitial
    public void onInterstitialLoaded(InterstitialAdHolder interstitialAd) {}
    public void onNextAction() {}

    // Native
    public void onNativeAdLoaded(NativeAd2 nativeAd) {}
    public void onNativeAdLoadedWithNext(NativeAd2 nativeAd) {}

    // Common
    public void onAdFailedToLoad(AdError2 error) {}
    public void onAdFailedToShow(AdError2 error) {}
    public void onAdImpression() {}
    public void onAdClicked() {}
    public void onAdOpened() {}
    public void onAdClosed() {}
}
