/*
 * Launches MainActivity with notification permission granted, then checks the bottom bar against
 * the nav controller. Setting selectedItemId for each tab must land on that destination. Home
 * comes last, so the walk ends where it began before Help is opened off the bar.
 */
package vn.fenvomex.battery5.presenter.main

import android.Manifest
import android.os.Looper
import android.view.View
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's tabs: each opens its screen; a screen off the bar hides it until back. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @Test
    fun tabsOpenTheirScreensAndOtherScreensHideTheBar() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = activity.binding.bottomNavView
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        for (tab in listOf(R.id.batteryAlarmFragment, R.id.galleryFragment, R.id.settingFragment, R.id.homeFragment)) {
            // Setting selectedItemId fires the bar's selection handling, as a user tap would.
            bar.selectedItemId = tab
            // Idling after each step lets navigation and visibility changes posted to the main
            // looper run before the assertions.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, activity.navController.currentDestination?.id)
        }
        activity.navController.navigate(R.id.helpFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, bar.visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, bar.visibility)
    }
}
