package vn.fenvomex.battery5.data.local.model

import androidx.annotation.Keep
import W7.b

/**
 * Kept from shrinking and renaming; all three fields are non-null.
 */
@Keep
data class AdsSplash(
    @b("enable")
    val enable : Boolean,
    @b("type")
    val type : String,
    @b("timeout")
    val timeout : Long
)
