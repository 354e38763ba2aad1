package overlay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system screen where the user lets the app draw over other apps; the result comes back
 * to the activity under request code 1000.
 */
class OverlayPermissionHelper {
    fun requestOverlayPermission(activity: Activity) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        activity.startActivityForResult(intent, 1000)
    }
}
