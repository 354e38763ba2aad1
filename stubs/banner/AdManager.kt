// Stand-in for the ad maker's ad-section helper (not served): a screen's ad section, which builds
// its native ad slot through the provider it is handed and asks it for a placement. The stand-in
// network has no fill, so the slot hides the section's container and shimmer; nothing is shown.
package banner

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import placement.PlacementAdModel

class AdManager(private val contextProvider: () -> Context, private val slotProvider: (Activity) -> ads.AdManager) {
    private var container: ViewGroup? = null
    private var shimmer: View? = null

    fun setContainer(view: ViewGroup) {
        container = view
    }

    fun setAdShimmerLoading(view: View) {
        shimmer = view
    }

    fun setAd(placement: PlacementAdModel) {
        slotProvider(contextProvider() as Activity).apply {
            container?.let { setContainer(it) }
            shimmer?.let { setShimmerView(it) }
            loadAd(placement.name)
        }
    }
}

/** The slot a screen's ad section builds: a native ad slot of the screen's activity. */
class AdsHelper {
    val adsProvider: (Activity) -> ads.AdManager = { ads.AdManager(it) }
}
