/*
 * Splash ad settings read through Gson: an on/off flag, a type string and a timeout.
 */
package vn.fenvomex.battery5.data.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdsSplash(
    @SerializedName("enable")
    val enable : Boolean,
    @SerializedName("type")
    val type : String,
    @SerializedName("timeout")
    val timeout : Long
)
