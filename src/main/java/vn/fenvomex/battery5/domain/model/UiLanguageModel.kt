/*
 * Gson reads three string fields into this value from the JSON keys type, color and CTA.
 */
package vn.fenvomex.battery5.domain.model

import com.google.gson.annotations.SerializedName

data class UiLanguageModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("CTA")
    val cta: String
)
