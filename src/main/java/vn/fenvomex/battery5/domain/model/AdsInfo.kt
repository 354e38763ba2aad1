/*
 * Holds one nullable on/off state, which stays null until something sets it.
 */
package vn.fenvomex.battery5.domain.model

data class AdsInfo(
    var state : Boolean? = null
)
