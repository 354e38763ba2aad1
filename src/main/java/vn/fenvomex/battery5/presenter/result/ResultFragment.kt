/*
 * Sets up the result screen: the continue button pops back to home, and a native ad loads with
 * placement "native_save". Every setupViews increments the shared offerClickCount. Unless rating
 * has finished, that count is compared with the last configured tap threshold; while it has not
 * been exceeded, RatingDialog is shown and isShowRating is set.
 */
package vn.fenvomex.battery5.presenter.result

import ads.AdManager
import app.ui.base.BaseMediaFragment
import app.binding.ShareBindingBase
import dialogs.RatingDialog
import app.util.AppUtils
import androidx.navigation.fragment.findNavController
import com.batterycharger.artcharginganimation.themebatteryscreen.R

/**
 * Shows the continue button (back to home), a native ad, and possibly the rating dialog.
 */
class ResultFragment : BaseMediaFragment<ShareBindingBase>(
    R.layout.result_fragment
) {

    /**
     * Lazy, so the AdManager is created on first access in setupViews and reused by later calls on
     * this fragment.
     */
    val nativeAdLoader: Lazy<AdManager> = lazy { AdManager(this) }
    override fun setupViews() {
        val binding = requireBinding()

        // popBackStack with inclusive false returns to homeFragment and keeps it on the stack.
        AppUtils.setDebouncedClickListener(
            binding.tvContinue,
            { findNavController().popBackStack(R.id.homeFragment, false) }
        )

        val nativeAdManager = nativeAdLoader.value
        nativeAdManager.setPlacement("native_save")
        nativeAdManager.load()


        // Incremented before the check below, so the first visit compares a count of 1.
        sharedState().offerClickCount += 1


        val preferences = AppUtils.getSpManager()
        if (!preferences.isFinishRate) {
            val spManager = AppUtils.getSpManager()
            val offerClickCount = sharedState().offerClickCount

            // Configured tap thresholds; falls back to the built-in list when the setting can't be read
            var listTap: ArrayList<String> = try {
                // Splits the setting on commas; for example "2,4,6" gives ["2","4","6"], and only
                // the last entry is used below.
                val tapContent = spManager.dialogRateSuccessApplyContent.split(",")
                ArrayList(tapContent)
            } catch (e: Exception) {
                arrayListOf("1", "3", "5", "7")
            }

            val targetTap = listTap.last().toInt()
            // With the fallback list the last threshold is 7, so counts 1 through 7 show the
            // dialog and 8 or more do not.
            val shouldShowRating = targetTap >= offerClickCount

            if (shouldShowRating) {
                val ratingDialog = RatingDialog({}).apply {
                    onFinish = {}
                }
                if (!ratingDialog.isAdded) {
                    ratingDialog.show(childFragmentManager, "ratingAppDialog")
                }

                val ratingPreferences = AppUtils.getSpManager()
                ratingPreferences.isShowRating = true
            }
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
