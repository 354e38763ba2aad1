package dialogs

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.Locale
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
    lateinit var reviewManager: r7.c_2
    lateinit var reviewLauncher: z6.a_2
    var ratingValue: Int = 0

    override val dismissButtonId: Int get() = R.id.flRatingAppRoot

    /** What the caller runs once the user has rated. */
    var onFinish: () -> Unit = {}

    override fun setupContent() {
        AppUtils.setDebouncedClickListener(binding!!.constRoot) { }

        // Request the in-app review flow; fails at once when the Play Store service is unavailable
        val context = requireContext()
        val applicationContext = context.applicationContext
        // Falls back to the fragment's own context when the application context is null.
        val reviewContext = applicationContext ?: context
        val reviewService = z6.e_2(reviewContext)
        val manager = r7.c_2()
        manager.b = Handler(Looper.getMainLooper())
        manager.a = reviewService
        reviewManager = manager
        val service = manager.a as z6.e_2
        val logger = z6.e_2.c
        logger.b("requestInAppReview (%s)", service.b)
        val connection = service.a
        val request: Task<z6.a_2>
        // With no connection, nothing is posted. The request is a task that has already failed
        // with status code -1, so its completion listener still runs.
        if (connection == null) {
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    A6.f_2.d(logger.b_3, "Play Store app is either not installed or not the official version")
                )
            }
            val errorNames = B6.a_2.a
            // Gives "Review Error(-1): " plus the entry for -1 and its reference link, or an empty
            // suffix when the table has no -1 entry.
            val message = String.format(
                Locale.getDefault(),
                "Review Error(%d): %s",
                -1,
                if (!errorNames.containsKey(-1)) {
                    ""
                } else {
                    (errorNames[-1] as String?) +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        (B6.a_2.b[-1] as String?) + ")"
                }
            )
            val status = Status(-1, message, null)
            request = Tasks.forException(p5.j_2(status))
        } else {
            // The task completes only when the posted runnable resolves this source. Its result is
            // not ready when setupContent returns.
            val source = TaskCompletionSource<z6.a_2>()
            val callback = A6.k_2(service, source, source)
            val runnable = A6.i_2(connection, source, source, callback)
            connection.a().post(runnable)
            request = source.task
        }
        // On failure reviewLauncher stays unset, and reading that lateinit property throws
        // UninitializedPropertyAccessException.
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

            rateButton.setOnClickListener { onRateClick() }
        }
    }

    override val dialogConfig: DialogConfiguration get() {
        return DialogConfiguration().apply {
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
        onFinish()
        dismiss()
    }

    // showNotifyRatingFirst is only ever set to true here, never back to false. The callback runs
    // on every dismissal, not just the first.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (!BatteryApplication.preferences.showNotifyRatingFirst) {
            BatteryApplication.preferences.showNotifyRatingFirst = true
        }
        onDismissCallback()
    }
}

/** The rate button of the rating dialog's layout. */
private val RateUsBindingBase.rateButton get() = tvRate
