package vn.fenvomex.battery5.presenter.main

import android.Manifest
import android.app.Activity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dialog.FullScreenIntentDialog
import dialogs.RatingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen: its tabs, and the rating dialog offered at the configured launch counts and rated by its stars. */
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
    fun ratingDialogShowsOnceAtAConfiguredLaunchCountAndItsStarsRate() {
        val preferences = AppUtils.getSpManager()
        preferences.dialogRateReturnCount = "3,5"
        // Each launch counts itself first, then compares the count before it with the list.
        preferences.appLaunchCount = 2
        assertFalse(ratingShown(launch()))
        assertEquals(3, preferences.appLaunchCount)
        val activity = launch()
        assertTrue(ratingShown(activity))
        val rating = (activity.supportFragmentManager.findFragmentByTag("ratingAppDialog") as RatingDialog).binding!!
        rating.ratingBar.getChildAt(1).performClick()
        assertEquals(R.drawable.ic_rate_2_star, shadowOf(rating.ivStar.drawable).createdFromResId)
        assertEquals(listOf("Sorry about that", activity.getString(R.string.content_rate_2), "Rate us"),
            listOf(rating.tvTitle, rating.tvContent, rating.tvRate).map { it.text.toString() })
        // Four or five stars send the user to Play's in-app review, which fails here: no Play Store.
        rating.ratingBar.getChildAt(4).performClick()
        assertEquals("Rate on Google Play", rating.tvRate.text.toString())
        rating.tvRate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(preferences.isFinishRate)
        assertFalse(ratingShown(activity))
        preferences.isFinishRate = false
        preferences.appLaunchCount = 5
        assertFalse(ratingShown(launch()))
    }
}
