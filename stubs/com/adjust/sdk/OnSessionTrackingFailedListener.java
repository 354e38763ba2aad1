// Stand-in for the Adjust SDK's OnSessionTrackingFailedListener (an attribution service).
package com.adjust.sdk;

public interface OnSessionTrackingFailedListener {
    void onSessionTrackingFailed(AdjustSessionFailure sessionFailure);
}
