package app.review

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

/** Hands the review request's outcome to [source]. */
class ReviewRequestCallback(val service: ReviewService, val source: TaskCompletionSource<ReviewInfo>, val result: TaskCompletionSource<ReviewInfo>) {
    fun onResult(info: ReviewInfo) {
        result.trySetResult(info)
    }

    fun onError(e: Exception) {
        source.trySetException(e)
    }
}

/** The review request, run on the connection's handler: asks the Play review library for a ReviewInfo. */
class ReviewRequest(
    val connection: ReviewConnection,
    val source: TaskCompletionSource<ReviewInfo>,
    val result: TaskCompletionSource<ReviewInfo>,
    val callback: ReviewRequestCallback
) : Runnable {
    override fun run() {
        ReviewManagerFactory.create(connection.context).requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) callback.onResult(task.result) else callback.onError(task.exception ?: Exception("Review request failed"))
        }
    }
}
