/*
 * Two background values, each keyed by a lowercase string.
 */
package vn.fenvomex.battery5.domain.model

enum class BACKGROUND_LANGUAGE(val value: String) {
    WHITE("white"),
    BLACK("black");

    companion object {
        fun valueOfName(value: String): BACKGROUND_LANGUAGE {
            // Matching is exact and case-sensitive, so "Black" or any unknown string yields WHITE.
            return BACKGROUND_LANGUAGE.entries.find { it.value == value } ?: WHITE
        }
    }
}
