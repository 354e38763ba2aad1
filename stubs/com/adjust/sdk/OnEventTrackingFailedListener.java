// Stand-in for the Adjust SDK's OnEventTrackingFailedListener (an attribution service).
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onEventTrackingFailed(AdjustEventFailure eventFailure);
}
