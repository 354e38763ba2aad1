package app.language

import ads.AdManager
import ads.AdPlacementType
import app.binding.PickerBaseBinding
import vn.fenvomex.battery5.presenter.language.LanguageWaitingDataActivity

/**
 * Type 0 creates the ad manager, type 1 returns the ad container
 * and any other type returns the banner shimmer.
 */
class LanguageWaitingDataProvider(
    private val activity: LanguageWaitingDataActivity,
    private val type: Int
) : () -> Any {

    /**
     * Cast on every access; throws ClassCastException if the activity's binding is not a
     * PickerBaseBinding.
     */
    private val binding
        get() = activity.binding as PickerBaseBinding

    /**
     * AdManager gets providers of types 1 and 2, so the container and shimmer are read from the
     * binding only when invoked.
     */
    override fun invoke() = when (type) {
        0 -> AdManager(activity, AdPlacementType.LANGUAGE_1, activity,
            LanguageWaitingDataProvider(activity, 1),
            LanguageWaitingDataProvider(activity, 2)
        )
        1 -> binding.frAds
        else -> binding.previewHolder!!.shimmerContainerBanner
    }
}
