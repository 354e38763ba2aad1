// Stand-in for the ad maker's ad wrapper library (not served): the onboarding-style setting of
// its config, whose instances also serve as an Adjust event-failure listener that logs what Adjust
// reports.
package app.request

import android.util.Log
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.OnEventTrackingFailedListener

class OnboardingStyle(val kind: Int) : OnEventTrackingFailedListener {
    override fun onEventTrackingFailed(eventFailure: AdjustEventFailure?) {
        Log.d("AzAds", "Adjust event failed: $eventFailure")
    }
}
