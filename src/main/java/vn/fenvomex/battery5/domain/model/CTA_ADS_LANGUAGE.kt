/*
 * Two call-to-action ad placements, each keyed by a lowercase string.
 */
package vn.fenvomex.battery5.domain.model

enum class CTA_ADS_LANGUAGE(val value: String) {
    TOP("top"),
    BOTTOM("bottom");

    companion object {
        fun valueOfName(value: String): CTA_ADS_LANGUAGE {
            // Input that does not match or differs in case yields TOP.
            return CTA_ADS_LANGUAGE.entries.find { it.value == value } ?: TOP
        }
    }
}
