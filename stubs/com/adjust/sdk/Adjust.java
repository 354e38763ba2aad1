// Stand-in for the Adjust SDK's entry point (an attribution service). There is no attribution
// server: the config and push token are kept, and a session that cannot be sent is reported to the
// session failure listener.
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

public final class Adjust {
    private static AdjustConfig config;
    private static String pushToken;

    private Adjust() {}

    public static void initSdk(AdjustConfig adjustConfig) {
        if (adjustConfig == null || !adjustConfig.isValid()) {
            Log.e("Adjust", "AdjustConfig not initialized correctly");
            return;
        }
        config = adjustConfig;
        if (adjustConfig.onSessionTrackingFailedListener != null) {
            AdjustSessionFailure failure = new AdjustSessionFailure();
            failure.message = "no attribution server";
            adjustConfig.onSessionTrackingFailedListener.onSessionTrackingFailed(failure);
        }
    }

    public static void setPushToken(String token, Context context) { pushToken = token; }

    public static String getPushToken() { return pushToken; }

    public static AdjustConfig getConfig() { return config; }
}
