package A6

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import z6.ReviewConnection
import z6.e_2

/** Play core's log formatting (R8 names): [d] formats a message for the given tag. */
object f_2 {
    @JvmStatic
    fun d(tag: String, message: String, vararg args: Any?): String = "$tag : " + String.format(message, *args)
}

/** Hands the review request's outcome to [source] (R8 names). */
class k_2(val service: e_2, val source: TaskCompletionSource<ReviewInfo>, val result: TaskCompletionSource<ReviewInfo>) {
    fun onResult(info: ReviewInfo) {
        result.trySetResult(info)
    }

    fun onError(e: Exception) {
        source.trySetException(e)
    }
}

/** The review request, run on the connection's handler: asks the Play review library for a ReviewInfo. */
class i_2(
    val connection: ReviewConnection,
    val source: TaskCompletionSource<ReviewInfo>,
    val result: TaskCompletionSource<ReviewInfo>,
    val callback: k_2
) : Runnable {
    override fun run() {
        ReviewManagerFactory.create(connection.context).requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) callback.onResult(task.result) else callback.onError(task.exception ?: Exception("Review request failed"))
        }
    }
}
