/*
 * Immutable value holding an integer background id, a title and a subtitle; @Keep retains it
 * through code shrinking.
 */
package vn.fenvomex.battery5.domain.model

import androidx.annotation.Keep

@Keep
data class OnboardModel(
    val backgroundId: Int,
    val title: String,
    val subTitle: String
)
