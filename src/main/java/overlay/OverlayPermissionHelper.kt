package overlay

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * Opens the system screen where the user lets the app draw over other apps; the result comes back
 * to the asking screen under REQUEST_CODE, apart from its activity's own codes.
 */
class OverlayPermissionHelper {
    fun requestOverlayPermission(fragment: Fragment) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + fragment.requireContext().packageName))
        fragment.startActivityForResult(intent, REQUEST_CODE)
    }

    companion object {
        /** Main takes 1000 as the in-app update's result. */
        const val REQUEST_CODE = 1001
    }
}
