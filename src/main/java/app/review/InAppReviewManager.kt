package app.review

import android.app.Activity
import android.os.Handler
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

/** The rating dialog's review manager: [service] is its review service, [handler] its main-thread handler. */
class InAppReviewManager {
    var service: Any? = null
    var handler: Handler? = null

    /** Shows Play's review sheet for [info], through the Play review library. */
    fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> =
        ReviewManagerFactory.create((service as ReviewService).context).launchReviewFlow(activity, info)
}
