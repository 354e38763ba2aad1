// Stand-in for the ad maker's consent wrapper over the User Messaging Platform (not served): asks
// for the consent information; no form is required, so it returns at once.
package ads

import android.app.Activity
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ConsentManager(val activity: Activity) {
    suspend fun requestConsent(testDeviceId: String) {
        val information = UserMessagingPlatform.getConsentInformation(activity)
        suspendCancellableCoroutine { continuation ->
            information.requestConsentInfoUpdate(activity, null, { continuation.resume(Unit) }, { continuation.resume(Unit) })
        }
    }
}
