// Stand-in for the ad maker's ad wrapper library (not served): its request settings singleton. The
// wrapper also uses instances as Adjust tracking listeners, which log what Adjust reports.
package request;

import android.util.Log;

import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

public class RequestConfig implements OnEventTrackingSucceededListener, OnEventTrackingFailedListener,
        OnSessionTrackingSucceededListener, OnSessionTrackingFailedListener {
    private static RequestConfig instance;

    public static synchronized RequestConfig getInstance() {
        if (instance == null) instance = new RequestConfig(0);
        return instance;
    }

    public final int kind;

    public RequestConfig(int kind) { this.kind = kind; }

    @Override public void onEventTrackingSucceeded(AdjustEventSuccess success) { Log.d("AzAds", "Adjust event tracked: " + success); }
    @Override public void onEventTrackingFailed(AdjustEventFailure failure) { Log.d("AzAds", "Adjust event failed: " + failure); }
    @Override public void onSessionTrackingSucceeded(AdjustSessionSuccess success) { Log.d("AzAds", "Adjust session tracked: " + success); }
    @Override public void onSessionTrackingFailed(AdjustSessionFailure failure) { Log.d("AzAds", "Adjust session failed: " + failure); }
}
