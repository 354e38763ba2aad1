/*
 * Shows a star-rating dialog and, during setup, asks Play's in-app review service for a ReviewInfo
 * so that a high rating can open the review sheet. setupContent wraps a ReviewService in an
 * InAppReviewManager. If there is no connection, the request fails at once with an ApiException;
 * otherwise a ReviewRequest is posted on the connection's handler. A successful result is kept in
 * reviewLauncher. The rating bar updates ratingValue, the rate button passes it to onRateClick,
 * and any dismissal sets showNotifyRatingFirst and runs the caller's callback.
 */
package dialogs

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import java.util.Locale
import vn.fenvomex.battery5.BatteryApplication
import app.ui.base.BaseDialogFragment
import app.review.InAppReviewManager
import app.review.ReviewErrors
import app.review.ReviewLogger
import app.review.ReviewRequest
import app.review.ReviewRequestCallback
import app.review.ReviewService
import app.binding.RateUsBindingBase
import config.DialogConfig
import app.util.AppUtils

class RatingDialog(
    val onDismissCallback: () -> Unit = {}
) : BaseDialogFragment<RateUsBindingBase>(R.layout.rating_app_dialog) {
    // Built in setupContent; onRateClick uses it only when reviewLauncher has been set.
    lateinit var reviewManager: InAppReviewManager
    // Set only when the review request succeeds; it stays uninitialized on failure, which
    // onRateClick checks with isInitialized.
    lateinit var reviewLauncher: ReviewInfo
    // Number of stars chosen; 0 means none and makes onRateClick return early.
    var ratingValue: Int = 0

    override val dismissButtonId: Int get() = R.id.flRatingAppRoot

    /** What the caller runs once the user has rated. */
    var onFinish: () -> Unit = {}

    override fun setupContent() {
        AppUtils.setDebouncedClickListener(binding!!.constRoot) { }

        // Request the in-app review flow; fails at once when the Play Store service is unavailable
        val context = requireContext()
        val applicationContext = context.applicationContext
        // Uses the fragment's own context only when applicationContext is null.
        val reviewContext = applicationContext ?: context
        val reviewService = ReviewService(reviewContext)
        val manager = InAppReviewManager()
        manager.handler = Handler(Looper.getMainLooper())
        manager.service = reviewService
        reviewManager = manager
        val service = manager.service as ReviewService
        val logger = ReviewService.logger
        logger.info("requestInAppReview (%s)", service.packageName)
        val connection = service.connection
        val request: Task<ReviewInfo>
        if (connection == null) {
            // Priority 6 is Log.ERROR, so the message is written only when the PlayCore tag allows
            // error-level logging.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    ReviewLogger.format(logger.tag, "Play Store app is either not installed or not the official version")
                )
            }
            val errorNames = ReviewErrors.descriptions
            // Builds the text for error code -1. If descriptions has an entry for -1, that entry
            // is followed by the matching name from names; otherwise the text after the colon is
            // empty, giving "Review Error(-1): ".
            val message = String.format(
                Locale.getDefault(),
                "Review Error(%d): %s",
                -1,
                if (!errorNames.containsKey(-1)) {
                    ""
                } else {
                    (errorNames[-1] as String?) +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        (ReviewErrors.names[-1] as String?) + ")"
                }
            )
            val status = Status(-1, message, null)
            // The task is already failed, so the completion listener below sees isSuccessful as
            // false and reviewLauncher stays unset.
            request = Tasks.forException(ApiException(status))
        } else {
            // The same TaskCompletionSource is passed in both source positions. The runnable
            // posted to the connection's handler completes it later, possibly after setup has
            // finished.
            val source = TaskCompletionSource<ReviewInfo>()
            val callback = ReviewRequestCallback(service, source, source)
            val runnable = ReviewRequest(connection, source, source, callback)
            connection.handler.post(runnable)
            request = source.task
        }
        // Failures are dropped silently; only a successful result is kept.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewLauncher = task.result
            }
        }

        with(binding!!) {
            // Reset on every setup, so a rating from an earlier setup does not carry over.
            ratingValue = 0
            // fromUser is not checked, so every reported change updates ratingValue.
            ratingBar.setRatingChangeListener { value, fromUser ->
                ratingValue = value
            }

            rateButton.setOnClickListener { onRateClick() }
        }
    }

    // A new DialogConfig is built on each read, requesting the title, divider, cancel and confirm
    // parts.
    override val dialogConfig: DialogConfig get() {
        return DialogConfig().apply {
            showTitle = true
            showDivider = true
            showCancel = true
            showConfirm = true
        }
    }

    /**
     * Rating with no star chosen does nothing. Any rating finishes rating for good (the dialog is
     * not offered again); four or five stars also open Play's review sheet once Play has handed
     * over the review info. Then onFinish runs and the dialog closes.
     */
    fun onRateClick() {
        if (ratingValue == 0) return
        BatteryApplication.preferences.isFinishRate = true
        if (ratingValue >= 4 && ::reviewLauncher.isInitialized) {
            reviewManager.launchReviewFlow(requireActivity(), reviewLauncher)
        }
        // onFinish runs before dismiss; dismiss then leads to onDismiss and onDismissCallback.
        onFinish()
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Set on every dismissal, whether or not the user rated; the check only skips rewriting a
        // value that is already true.
        if (!BatteryApplication.preferences.showNotifyRatingFirst) {
            BatteryApplication.preferences.showNotifyRatingFirst = true
        }
        // Runs after the preference is updated, on every dismissal, including the one started by
        // onRateClick.
        onDismissCallback()
    }
}

/** The rate button of the rating dialog's layout. */
private val RateUsBindingBase.rateButton get() = tvRate
