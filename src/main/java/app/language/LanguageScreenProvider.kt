/*
 * Builds screen pieces for LanguageActivity, chosen by kind. Kind 0 creates the LanguageAdapter
 * and kind 1 an AdManager for the LANGUAGE_1 placement. Kinds 2 and 3 are handed to that AdManager
 * and return the ad frame and the shimmer banner container.
 */
package app.language

import ads.AdManager
import ads.AdPlacementType
import app.binding.PickerBaseBinding
import vn.fenvomex.battery5.presenter.language.LanguageActivity

class LanguageScreenProvider(
  private val activity: LanguageActivity,
  private val kind: Int
) : () -> Any {
  override fun invoke(): Any = when (kind) {
    0 -> {
      val a = activity
      val adapterLanguage = LanguageAdapter()
      // The click hint shows only for users who are not premium, not on trial and not locked; a
      // locked user also gets the grayscale list.
      adapterLanguage.animateClick = !a.viewModel.isPremium && !a.viewModel.isTrial && !a.viewModel.isLocked
      adapterLanguage.grayscale = a.viewModel.isLocked
      adapterLanguage
    }

    1 -> {
      AdManager(
        activity,
        AdPlacementType.LANGUAGE_1,
        activity,
        rightNativeAdView = LanguageScreenProvider(activity, 2),
        shimmerContainer = LanguageScreenProvider(activity, 3)
      )
    }

    2 -> (activity.binding as PickerBaseBinding).frAds
    else -> (activity.binding as PickerBaseBinding).previewHolder!!.shimmerContainerBanner
  }
}
