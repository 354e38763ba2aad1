/*
 * Shows an app-open ad by attaching an empty RelativeLayout to the activity's content view and
 * passing it to the MBSplashHandler held as the handler of the inherited splashAd. Nothing is
 * shown when splashAd is null.
 */
package ads.mintegral

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler
import adapter.BaseAppOpenAd

class MintegralAppOpenAdRenderer(
    configuration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) :
    BaseAppOpenAd(configuration, callback) {
    override fun showAd(context: Context){
        // Throws ClassCastException if the context is not an Activity, even when there is no ad.
        val activity = context as Activity
        splashAd?.let {
            val splashLayout = RelativeLayout(activity)
            val contentView = activity.window.decorView.findViewById(android.R.id.content) as ViewGroup
            contentView.addView(splashLayout)
            // The layout is already attached here, so a null handler leaves an empty layout in the
            // content view.
            val splashHandler = it.handler as MBSplashHandler?
            splashHandler?.show(splashLayout)
        }
    }

}
