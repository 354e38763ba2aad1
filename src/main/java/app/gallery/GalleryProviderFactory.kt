/*
 * Builds objects for the gallery fragment on demand, chosen by actionId. 0 gives a GalleryAdapter
 * with its activity already set. 1 gives a banner manager that is passed two more factories, ids 2
 * and 3, which yield the ad frame and the shimmer container from the fragment's binding.
 */
package app.gallery

import ads.AdPlacementType
import banner.BannerAdManager
import com.facebook.shimmer.ShimmerFrameLayout
import vn.fenvomex.battery5.presenter.gallery.GalleryFragment

class GalleryProviderFactory(private val fragment: GalleryFragment,private  val actionId:Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (actionId) {
            0 -> GalleryAdapter().also { adapter-> adapter.activity = fragment.mainActivity }
            1 -> BannerAdManager(fragment.mainActivity,
                AdPlacementType.GALLERY_TAB,
                fragment,
                GalleryProviderFactory(fragment,2),
                GalleryProviderFactory(fragment,3))
            2 -> fragment.binding.frAds
            else -> fragment.binding.bannerAdHolder.shimmerContainerBanner as ShimmerFrameLayout
        }
    }
}
