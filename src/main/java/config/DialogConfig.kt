package config

/** How BaseDialogFragment lays out its window. */
class DialogConfig {
    var fullWidth: Boolean = false
    var fullHeight: Boolean = false
    var position: DialogPosition = DialogPosition.CENTER
    var cancelableOnTouchOutside: Boolean = true
}
