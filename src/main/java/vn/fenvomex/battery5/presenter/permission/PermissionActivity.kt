package vn.fenvomex.battery5.presenter.permission

import android.content.Intent
import android.provider.Settings
import android.view.View
import ads.AdManager
import analytics.Analytics
import app.ui.base.BaseActivity
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import app.binding.PermissionBindingBase
import app.language.ivBack
import overlay.OverlayPermissionHelper
import permissionui.PermissionClickListener
import app.util.AppUtils

class PermissionActivity : BaseActivity<PermissionBindingBase>(R.layout.permission_activity) {
    var firstResume = false
    val nativeAdController: AdManager by lazy { AdManager(this) }
    val overlayHelper = OverlayPermissionHelper()

    override fun onPostSetup() {
        // The permission funnel event is logged only on first launch. The launch event below is
        // logged every time.
        if (AppUtils.getSpManager().isFirstOpenApp) {
            Analytics.logEvent(null, "ufo_permission")
        }
        // The stored flag is overwritten with the live value on each setup. A permission revoked
        // in system settings is therefore recorded as false.
        AppUtils.getSpManager().displayOverAppGranted = Settings.canDrawOverlays(this)
        if (Settings.canDrawOverlays(this)) {
            updatePermissionViews(true)
        } else {
            checkOverlayPermission()
        }
        binding.ivBack.setOnClickListener(PermissionClickListener(this, 0))
        binding.tvRequestPermission.setOnClickListener(PermissionClickListener(this, 1))
        nativeAdController.setup("native_permission")
        nativeAdController.load()
        Analytics.logEvent(null, "launch_permission")
    }

    override fun onResume() {
        super.onResume()
        if (!isFinishing) {
            checkOverlayPermission()
        }
        // While firstResume is set, one resume skips the ad refresh and clears the flag. Every
        // other resume forces a refresh.
        if (!firstResume) {
            nativeAdController.refresh(true)
        } else {
            firstResume = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either the request code or RESULT_OK (-1) is enough. The actual grant is then re-read
        // from Settings rather than trusted from the result.
        if (requestCode == 1000 || resultCode == -1) {
            if (Settings.canDrawOverlays(this)) {
                updatePermissionViews(true)
                AppUtils.getSpManager().displayOverAppGranted = true
                nativeAdController.refresh(true)
            } else {
                nativeAdController.refresh(false)
                updatePermissionViews(false)
            }
        }
    }

    /**
     * This only ever stores true. A denied state updates the views but leaves the stored flag
     * unchanged.
     */
    fun checkOverlayPermission() {
        if (Settings.canDrawOverlays(this)) {
            updatePermissionViews(true)
            AppUtils.getSpManager().displayOverAppGranted = true
        } else {
            updatePermissionViews(false)
        }
    }

    fun updatePermissionViews(hasPermission: Boolean) {
        // The accept icon and the request button are mutually exclusive. Exactly one is visible.
        binding.ivAccept.visibility = if (hasPermission) View.VISIBLE else View.GONE
        binding.tvRequestPermission.visibility = if (hasPermission) View.GONE else View.VISIBLE
    }
}
