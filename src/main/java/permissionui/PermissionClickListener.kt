package permissionui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import vn.fenvomex.battery5.presenter.main.MainActivity
import vn.fenvomex.battery5.presenter.permission.PermissionActivity

/**
 * The permission screen's buttons: kind 0 leaves for the main screen, kind 1 opens the system's
 * "display over other apps" page, whose result comes back with request code 1000.
 */
class PermissionClickListener(private val activity: PermissionActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        } else {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            )
            activity.startActivityForResult(intent, 1000)
        }
    }
}
