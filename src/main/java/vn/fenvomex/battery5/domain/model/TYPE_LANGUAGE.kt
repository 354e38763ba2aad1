/*
 * Turns a stored string into one of two layout constants; valueOfName scans values() and compares
 * each constant's string.
 */
package vn.fenvomex.battery5.domain.model

enum class TYPE_LANGUAGE(val value: String) {
    UI_LANGUAGE_LAYOUT_1("ui_language_layout_1"),
    UI_LANGUAGE_LAYOUT_2("ui_language_layout_2");

    companion object {
        fun valueOfName(value: String): TYPE_LANGUAGE {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            // Any string that matches no constant falls back to the second layout instead of
            // throwing.
            return UI_LANGUAGE_LAYOUT_2
        }
    }

}
