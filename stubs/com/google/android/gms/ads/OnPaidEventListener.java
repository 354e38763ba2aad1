// Stand-in for Google Mobile Ads' OnPaidEventListener (an ad service). The stand-in network shows
// no ad, so no paid event is ever reported.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
