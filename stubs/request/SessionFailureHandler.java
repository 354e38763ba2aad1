// Stand-in for the ad maker's ad wrapper library (not served): the Adjust session failure
// listener, which logs the failure.
package request;

import android.util.Log;

import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.OnSessionTrackingFailedListener;

public class SessionFailureHandler implements OnSessionTrackingFailedListener {
    public SessionFailureHandler(int kind) {}

    @Override
    public void onSessionTrackingFailed(AdjustSessionFailure failure) { Log.d("AzAds", "Adjust session failed: " + failure); }
}
