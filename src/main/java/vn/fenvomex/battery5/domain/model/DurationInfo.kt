package vn.fenvomex.battery5.domain.model

import com.batterycharger.artcharginganimation.themebatteryscreen.R

/** How long the charging screen stays: its label and its length in milliseconds (-1: always). */
enum class DurationInfo(val stringId: Int, val value: Long) {
    DURATION_5(R.string.duration_5_seconds, 5000L),
    DURATION_10(R.string.duration_10_seconds, 10000L),
    DURATION_30(R.string.duration_30_seconds, 30000L),
    DURATION_ALWAYS(R.string.duration_always, -1L);

    companion object {
        /** Looks up by stored value; unknown values give DURATION_5. */
        fun valuesOfName(value: Long): DurationInfo = entries.find { it.value == value } ?: DURATION_5
    }
}
