// Stand-in for the ad maker's consent wrapper (not served): whether consent allows ad requests.
package ads

import android.app.Activity
import com.google.android.ump.UserMessagingPlatform

object ConsentUtils {
    @JvmStatic
    fun canRequestAds(activity: Activity): Boolean =
        UserMessagingPlatform.getConsentInformation(activity).canRequestAds()
}
