package vn.fenvomex.battery5.domain.model

import W7.b

data class CategoryInfo(
    @b("id")
    var id: String? = null,
    @b("name")
    var name: String? = null,
    var isSelected: Boolean? = null
)
