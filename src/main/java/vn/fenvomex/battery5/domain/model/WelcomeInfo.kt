/*
 * Holds one welcome option's id, title, image id and selection flag.
 */
package vn.fenvomex.battery5.domain.model

data class WelcomeInfo(
    var id: Int?=null,
    var title: String?=null,
    var src: Int?=null,
    var isSelected: Boolean=false
)
