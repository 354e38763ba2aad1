/*
 * Gson fills this value from the JSON keys named in @SerializedName, with the return count kept as
 * a String.
 */
package vn.fenvomex.battery5.domain.model

import com.google.gson.annotations.SerializedName

data class RateInfo(
    @SerializedName("dialograte_success_apply_content")
    val dialogRateSuccessApplyContent: String,
    @SerializedName("dialograte_returncount")
    val dialogRateReturnCount: String
)
