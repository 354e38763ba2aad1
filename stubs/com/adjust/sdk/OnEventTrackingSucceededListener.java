// Stand-in for the Adjust SDK's OnEventTrackingSucceededListener (an attribution service).
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onEventTrackingSucceeded(AdjustEventSuccess eventSuccess);
}
