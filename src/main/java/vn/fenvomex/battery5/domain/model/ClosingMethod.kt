/*
 * Two ways of closing, each tied to a string resource id.
 */
package vn.fenvomex.battery5.domain.model

import com.batterycharger.artcharginganimation.themebatteryscreen.R

enum class ClosingMethod(val stringId: Int) {
    SINGLE_TAP(R.string.single_tap),
    DOUBLE_TAP(R.string.double_tap);

    companion object {
        fun valuesOfName(name: Int): ClosingMethod {
            // Lookup is by resource id, not by name, and an unknown id yields SINGLE_TAP.
            return entries.find { it.stringId == name } ?: SINGLE_TAP
        }
    }
}
