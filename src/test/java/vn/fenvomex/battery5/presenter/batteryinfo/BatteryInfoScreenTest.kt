/*
 * Checks the battery information screen against two sticky ACTION_BATTERY_CHANGED broadcasts, each
 * sent before the screen opens. Each round waits for Home's list to show its first row, taps it,
 * and reads the level, temperature, voltage, health, technology and plug labels from the
 * BatteryInfoFragment binding in that order. The expected strings show how the raw extras are
 * formatted. Level gets a space before %, tenths of a degree become one decimal, millivolts appear
 * as given, and health and plug constants become words. Going back between rounds leaves Home
 * current, so the second round follows the same path with new values.
 */
package vn.fenvomex.battery5.presenter.batteryinfo

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.fenvomex.battery5.presenter.home.HomeFragment
import vn.fenvomex.battery5.presenter.main.MainActivity

/** Home's battery banner opens the battery information, filled from the battery's broadcast; back returns Home. */
@RunWith(RobolectricTestRunner::class)
class BatteryInfoScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for each test, so each test gets its own MainActivity, set
     * up before the test body runs.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The fragment the nav host is showing now; first() fails if the host has no child fragment.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.fragments.first()

    private fun battery(level: Int, temperature: Int, voltage: Int, health: Int, technology: String, plugged: Int) =
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage).putExtra(BatteryManager.EXTRA_HEALTH, health)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, technology).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)

    /** Taps "See details" on Home's banner, the list's first row, and reads the screen it opens. */
    private fun seeDetails(): List<String> {
        val home = shown() as HomeFragment
        // The list is built once the themes are read on an IO thread.
        repeat(200) {
            // Up to 200 rounds of draining the looper, with 10 ms of real sleep whenever the first
            // row is missing, give the IO thread about 2 s to deliver.
            shadowOf(Looper.getMainLooper()).idle()
            if (home.binding.collection.findViewHolderForAdapterPosition(0) == null) Thread.sleep(10)
        }
        home.binding.collection.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = (shown() as BatteryInfoFragment).binding
        // The order here matches the order of the expected lists in the test.
        return listOf(binding.includedBattery.batteryText, binding.temperatureInfo.binding.second,
            binding.voltageInfo.binding.second, binding.healthInfo.binding.second, binding.typeInfo.binding.second,
            binding.chargingTypeInfo.binding.second).map { it.text.toString() }
    }

    @Test
    fun seeDetailsShowsTheBatteryStateAndBackReturnsHome() {
        // Sticky, so the screen can read this report when it registers later.
        context.sendStickyBroadcast(battery(57, 312, 4123, BatteryManager.BATTERY_HEALTH_GOOD, "Li-ion", BatteryManager.BATTERY_PLUGGED_AC))
        // 57 out of 100 shows as 57 %, 312 tenths as 31.2 °C and 4123 as 4123 mV.
        assertEquals(listOf("57 %", "31.2 °C", "4123 mV", "Good", "Li-ion", "AC charger"), seeDetails())
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)

        // This sticky broadcast replaces the first one, so the next screen opened shows 18 %, 40.5
        // °C, Overheat and USB.
        context.sendStickyBroadcast(battery(18, 405, 3650, BatteryManager.BATTERY_HEALTH_OVERHEAT, "Li-poly", BatteryManager.BATTERY_PLUGGED_USB))
        assertEquals(listOf("18 %", "40.5 °C", "3650 mV", "Overheat", "Li-poly", "USB"), seeDetails())
    }
}
