package dialogs

import android.content.DialogInterface
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import vn.fenvomex.battery5.BatteryApplication
import app.ui.base.BaseDialogFragment
import app.binding.RateUsBindingBase
import config.DialogConfiguration
import app.util.AppUtils

/**
 * Rate-us dialog. onDismissCallback runs after every dismissal, once the first-rating flag has
 * been set.
 */
class RatingDialog(
    val onDismissCallback: () -> Unit = {}
) : BaseDialogFragment<RateUsBindingBase>(R.layout.rating_app_dialog) {
    lateinit var reviewManager: ReviewManager
    lateinit var reviewLauncher: ReviewInfo
    var ratingValue: Int = 0

    override fun getDismissButtonId(): Int = R.id.flRatingAppRoot

    var fallbackDismiss: () -> Unit = {}

    override fun setupContent() {
        AppUtils.setDebouncedClickListener(binding!!.constRoot) { }

        // Request the in-app review flow; it fails when the Play Store service is unavailable
        val context = requireContext()
        val applicationContext = context.applicationContext
        // Falls back to the fragment's own context when the application context is null.
        val reviewContext = applicationContext ?: context
        val manager = ReviewManagerFactory.create(reviewContext)
        reviewManager = manager
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        // On failure reviewLauncher stays unset, and the rate button then only closes the dialog.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewLauncher = task.result
            }
        }

        with(binding!!) {
            // Reset on every setupContent, so a re-created view does not keep an earlier rating.
            ratingValue = 0
            ratingBar.setRatingChangeListener { value, fromUser ->
                ratingValue = value
            }

            // Rating opens Play's review flow when it is ready, then the dialog closes.
            rateButton.setOnClickListener {
                if (::reviewLauncher.isInitialized) {
                    reviewManager.launchReviewFlow(requireActivity(), reviewLauncher).addOnCompleteListener { dismiss() }
                } else {
                    dismiss()
                }
            }
        }
    }

    override fun getDialogConfig(): DialogConfiguration {
        return DialogConfiguration().apply {
            showTitle = true
            showDivider = true
            showCancel = true
            showConfirm = true
        }
    }

    // showNotifyRatingFirst is only ever set to true here, never back to false. The callback runs
    // on every dismissal, not just the first.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (!BatteryApplication.preferences.isShowNotifyRatingFirst) {
            BatteryApplication.preferences.isShowNotifyRatingFirst = true
        }
        onDismissCallback()
    }
}
