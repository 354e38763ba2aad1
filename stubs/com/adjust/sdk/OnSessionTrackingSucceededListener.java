// Stand-in for the Adjust SDK's OnSessionTrackingSucceededListener (an attribution service).
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccess);
}
