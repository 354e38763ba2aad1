/*
 * Two lookup tables keyed by Play review error code: one holds advice text and the other the
 * constant's name. Only three codes are present, so any other code returns null.
 */
package app.review

import com.google.android.play.core.review.model.ReviewErrorCode

/** Play in-app review's error tables: the [descriptions] and the ReviewErrorCode [names] of each code. */
object ReviewErrors {
    @JvmField
    val descriptions: Map<Int, String> = mapOf(
        ReviewErrorCode.PLAY_STORE_NOT_FOUND to "The Play Store app is either not installed or not the official version.",
        ReviewErrorCode.INVALID_REQUEST to "Call first requestReviewFlow to get the ReviewInfo.",
        ReviewErrorCode.INTERNAL_ERROR to "Retry with an exponential backoff. Consider filing a bug if fails consistently."
    )

    @JvmField
    val names: Map<Int, String> = mapOf(
        ReviewErrorCode.PLAY_STORE_NOT_FOUND to "PLAY_STORE_NOT_FOUND",
        ReviewErrorCode.INVALID_REQUEST to "INVALID_REQUEST",
        ReviewErrorCode.INTERNAL_ERROR to "INTERNAL_ERROR"
    )
}
