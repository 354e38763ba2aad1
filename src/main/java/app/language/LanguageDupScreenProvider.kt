/*
 * Builds screen pieces for LanguageDupActivity, chosen by kind: 0 makes an AdManager for the
 * LANGUAGE_2 placement and passes it two more providers, which return the ad frame (kind 1) and
 * the shimmer banner container (any other kind) from the activity binding when invoked.
 */
package app.language

import ads.AdManager
import ads.AdPlacementType
import app.binding.PickerBaseBinding
import vn.fenvomex.battery5.presenter.language.LanguageDupActivity

class LanguageDupScreenProvider(
  private val activity: LanguageDupActivity,
  private val kind: Int
) : () -> Any {
  override fun invoke(): Any = when (kind) {
    0 -> AdManager(
      activity,
      AdPlacementType.LANGUAGE_2,
      activity,
      rightNativeAdView = LanguageDupScreenProvider(activity, 1),
      shimmerContainer = LanguageDupScreenProvider(activity, 2)
    )
    1 -> (activity.binding as PickerBaseBinding).frAds
    else -> (activity.binding as PickerBaseBinding).previewHolder!!.shimmerContainerBanner
  }
}
