// Stand-in for Google Mobile Ads' AbstractAdViewAdapter (an ad service): the base of the AdMob
// mediation adapter. The stand-in network loads no mediated ads, so nothing extends it.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
