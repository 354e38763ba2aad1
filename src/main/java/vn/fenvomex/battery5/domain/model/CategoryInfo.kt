/*
 * Category entry where Gson maps id and name, and isSelected keeps its field name.
 */
package vn.fenvomex.battery5.domain.model

import com.google.gson.annotations.SerializedName

data class CategoryInfo(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    var isSelected: Boolean? = null
)
