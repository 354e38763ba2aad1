package vn.fenvomex.battery5.presenter.main

import android.Manifest
import android.app.Activity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dialog.FullScreenIntentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen: its tabs, and the rating dialog offered at the configured launch counts. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun launch(): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Where full-screen notifications are not allowed the screen asks first, and the rating
        // offer follows whatever the user answers in the settings screen.
        val ask = activity.supportFragmentManager.findFragmentByTag(FullScreenIntentDialog::class.simpleName)
        if (ask is FullScreenIntentDialog) {
            ask.requireView().findViewById<android.view.View>(R.id.tvAllow)!!.performClick()
            val settings = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    private fun ratingShown(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("ratingAppDialog") is DialogFragment

    @Test
    fun ratingDialogShowsOnceAtAConfiguredLaunchCount() {
        val preferences = AppUtils.getSpManager()
        preferences.dialogRateReturnCount = "3,5"
        // Each launch counts itself first, then compares the count before it with the list.
        preferences.appLaunchCount = 2
        assertFalse(ratingShown(launch()))
        assertEquals(3, preferences.appLaunchCount)
        assertTrue(ratingShown(launch()))
        preferences.appLaunchCount = 5
        assertFalse(ratingShown(launch()))
    }
}
