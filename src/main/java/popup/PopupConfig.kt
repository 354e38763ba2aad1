package popup

/** How the app-update pop-up shows: its style, at which launch, and whether on resume. */
class PopupConfig {
    var style: String = "off_pop_up_update"
    var position: Int = 1
    var showOnResume: Boolean = false

    companion object {
        var instance: PopupConfig? = null
    }
}
