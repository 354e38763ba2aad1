package popup

/**
 * The app-update setting under the name the splash uses: the splash stores the remote style and
 * position in it, MainActivity's update check reads them as updateType and priority.
 */
typealias PopupConfig = update.InAppUpdateManager
