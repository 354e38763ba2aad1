/*
 * Reacts to native ad events for one home list position by recording the ad state in the adapter's
 * adStates and logging analytics events. On load it also fills the item's ad container using the
 * adapter's activity.
 */
package home

import android.util.Log
import app.ads2.AdListener
import app.ads2.AdManager
import app.binding.NativeAdBindingBase
import app.gallery.GalleryItemViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import common.AdError2 as AdLoadError
import analytics.Analytics
import adholders.NativeAd2 as LoadedNativeAd

 class NativeAdListener (val adapter: HomeAdapter, val position: Int,
                                  val viewHolder: GalleryItemViewHolder, val binding: NativeAdBindingBase): AdListener() {

    override fun onAdImpression() {
        // An impression resets this position's entry to no ad and not loaded.
        adapter.adStates[position] = null to false
        Analytics.logEvent(null, "native_content_home_show")
        Log.d("AdsViewHolder","onAdImpression: $position")
    }

    override fun onNativeAdLoaded(nativeAd: LoadedNativeAd) {
        adapter.adStates[position] = nativeAd to true
        Log.d("AdsViewHolder","loadNativeAd: $position $nativeAd")
        viewHolder.let {
            // Reads the activity through the view holder's adapter cast to HomeAdapter, and it is
            // null if it was never set.
            val activity = (it.adapter as HomeAdapter).activity

            AdManager.getInstance().populateNativeAdView(activity,
                nativeAd, binding.adContainer,
                binding.nativeAdHolder.rootView as ShimmerFrameLayout
            )
        }
    }

    override fun onAdFailedToLoad(adError: AdLoadError) {
        Analytics.logEvent(null, "native_content_home_load_fail")
    }

    override fun onAdFailedToShow(adError: AdLoadError) {
        Analytics.logEvent(null, "native_content_home_fail")
    }
}
