package r7

import android.app.Activity
import android.os.Handler
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import z6.e_2

/** Play in-app review's ReviewManager (R8 names): [a] is its review service, [b] its main-thread handler. */
class c_2 {
    var a: Any? = null
    var b: Handler? = null

    /** Shows Play's review sheet for [info], through the Play review library. */
    fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> =
        ReviewManagerFactory.create((a as e_2).context).launchReviewFlow(activity, info)
}
