package welcome

import ads.AdManager
import ads.AdPlacementType
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.BaseCollectionBinding
import vn.fenvomex.battery5.presenter.welcome.WelcomeActivity

// Supplies the welcome screen's ad pieces: 0 builds the ad manager,
// 1 the banner container, anything else the shimmer placeholder.
class WelcomeProvider(
    val activity: WelcomeActivity,
    val kind: Int
) : () -> Any {
    /**
     * Every call builds a new value; kind 0 gives the manager providers for kinds 1 and 2 rather
     * than the views themselves.
     */
    override fun invoke(): Any = when (kind) {
        0 -> AdManager(
            activity,
            AdPlacementType.WELCOME,
            activity,
            WelcomeProvider(activity, 1),
            WelcomeProvider(activity, 2)
        )
        // Both branches throw ClassCastException if the activity's binding is not a
        // BaseCollectionBinding.
        1 -> (activity.binding as BaseCollectionBinding).contentLayout
        else -> (activity.binding as BaseCollectionBinding).innerBinding.shimmerContainerBanner as ShimmerFrameLayout
    }
}
