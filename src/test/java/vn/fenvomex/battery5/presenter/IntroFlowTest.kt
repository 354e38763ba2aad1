package vn.fenvomex.battery5.presenter

import android.content.Intent
import android.provider.Settings
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.presenter.main.MainActivity
import vn.fenvomex.battery5.presenter.permission.PermissionActivity

/** The first-open screens after the splash, each started as the screen before it starts it. */
@RunWith(RobolectricTestRunner::class)
class IntroFlowTest {

    private fun next(from: android.app.Activity, expected: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return intent
    }

    @Test
    fun permissionRequestGrantAndBack() {
        val permission = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, permission.binding.tvRequestPermission.visibility)
        permission.binding.tvRequestPermission.performClick()
        val request = shadowOf(permission).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(permission).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        assertEquals(View.VISIBLE, permission.binding.ivAccept.visibility)
        assertTrue(BatteryApplication.preferences.displayOverAppGranted)
        permission.binding.permissionLayout.performClick()
        next(permission, MainActivity::class.java)
    }
}
