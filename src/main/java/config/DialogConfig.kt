package config

/** How BaseDialogFragment lays out its window. */
class DialogConfig {
    var fullWidth: Boolean = false
    var fullHeight: Boolean = false
    var position: DialogPosition = DialogPosition.CENTER
    var cancelableOnTouchOutside: Boolean = true
    // Which parts of the dialog's frame a dialog asks for; its own layout draws them.
    var showTitle: Boolean = false
    var showDivider: Boolean = false
    var showCancel: Boolean = false
    var showConfirm: Boolean = false
}
