// Stand-in for Google Mobile Ads' MediationInterstitialListener (an ad service): how a mediation
// adapter reports its interstitial's open and close.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface MediationInterstitialListener {
    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);
}
