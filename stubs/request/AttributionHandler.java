// Stand-in for the ad maker's ad wrapper library (not served): the Adjust attribution listener,
// which logs the attribution.
package request;

import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

public class AttributionHandler implements OnAttributionChangedListener {
    public AttributionHandler(int kind) {}

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) { Log.d("AzAds", "Adjust attribution: " + attribution); }
}
