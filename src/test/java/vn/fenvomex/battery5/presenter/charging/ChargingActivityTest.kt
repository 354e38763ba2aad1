/*
 * Covers the charging screen that the charger starts. plugIn registers a ChargerStateReceiver,
 * broadcasts ACTION_POWER_CONNECTED and follows the chain: the receiver starts
 * AnimationChargerActivity, which starts ChargingActivity, and each is built from the Intent it
 * received. A 57% report with AC plugged then reaches the running screen. Closing settings are
 * written through AppUtils.getSpManager() before plugIn, so each screen is built with the closing
 * method and duration in force at that time. The theme test saves a theme config and marks it
 * current in ThemeManager's preferences before plugging in, then checks the level text, the sound
 * in the ExoPlayer and the ripple view.
 */
package vn.fenvomex.battery5.presenter.charging

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.theme.ThemeManager
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.animation.ValueAnimator
import vn.fenvomex.battery5.domain.model.ClosingMethod
import vn.fenvomex.battery5.domain.model.DurationInfo
import vn.fenvomex.battery5.presenter.batterycharger.AnimationChargerActivity
import vn.fenvomex.battery5.receiver.ChargerStateReceiver
import java.time.Duration

/** The charging screen: opened by the charger, closed by tap, by its duration, or by unplugging. */
@RunWith(RobolectricTestRunner::class)
class ChargingActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Animations off, as the device setting turns them off: Robolectric plays the ripples' endless
     * animation out at once and moves its clock past it, past the screen's timers.
     */
    @Before
    fun animationsOff() = ValueAnimator.setDurationScale(0f)

    /**
     * Plugged maps to AC or 0, and the scale is 100, so level is a percentage.
     */
    private fun battery(plugged: Boolean, level: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_PLUGGED, if (plugged) BatteryManager.BATTERY_PLUGGED_AC else 0)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)

    /** Connects the charger as the system does and follows the screens it starts. */
    private fun plugIn(): ChargingActivity {
        // Registered only for ACTION_POWER_CONNECTED and not unregistered within the test.
        context.registerReceiver(ChargerStateReceiver(), IntentFilter(Intent.ACTION_POWER_CONNECTED))
        context.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        // Read from the application, which is where the receiver started its activity.
        val launcher = shadowOf(context).nextStartedActivity
        assertEquals(AnimationChargerActivity::class.java.name, launcher.component!!.className)
        val charger = Robolectric.buildActivity(AnimationChargerActivity::class.java, launcher).setup().get()
        // The charger activity hands over by starting the charging screen, so that Intent is read
        // from the charger activity.
        val screen = shadowOf(charger).nextStartedActivity
        val activity = Robolectric.buildActivity(ChargingActivity::class.java, screen).setup().get()
        // Sent after setup, so the screen is listening when the 57% report arrives.
        context.sendBroadcast(battery(true, 57))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The first child of the content frame is the layout root, which takes the closing taps.
     */
    private fun container(activity: ChargingActivity) = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    @Test
    fun powerConnectedShowsCurrentThemeLevelAndSound() {
        val themes = ThemeManager.getInstance(context)
        // runBlocking waits for the suspending save to finish before the id is marked current.
        runBlocking { themes.saveThemeConfig("simple_1", null, "https://storage.example/simple_1/animation.gif", "https://storage.example/simple_1/sound.wav", null, null, true) }
        // commit() writes synchronously, so the current id is in place before plugIn builds the
        // screen.
        themes.preferences.edit().putString(themes.currentThemeIdKey, "simple_1").commit()
        val activity = plugIn()
        assertFalse(activity.isFinishing)
        assertEquals("57 %", activity.findViewById<TextView>(R.id.batteryText)!!.text.toString())
        // The player holds the saved theme's sound URL and is set to play once ready.
        assertEquals("https://storage.example/simple_1/sound.wav",
            activity.musicPlayer.exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(activity.musicPlayer.exoPlayer.playWhenReady)
        // The ripples behind the level show and grow.
        val ripple = activity.findViewById<ViewGroup>(R.id.rippleBg)!!.getChildAt(0)
        assertEquals(android.view.View.VISIBLE, ripple.visibility)
        // With the duration scale at 0 the ripple animation has already run, which is why its
        // scale is past 1 without moving the looper clock.
        assertTrue(ripple.scaleX > 1f)
    }

    @Test
    fun tapClosesAsTheClosingMethodSays() {
        val single = plugIn()
        // Under the default closing method, one tap closes the screen.
        container(single).performClick()
        assertTrue(single.isFinishing)

        AppUtils.getSpManager().closingMethod = ClosingMethod.DOUBLE_TAP.stringId
        val double = plugIn()
        val container = container(double)
        // Under DOUBLE_TAP, the first of two back-to-back clicks leaves the screen open and the
        // second closes it.
        container.performClick()
        assertFalse(double.isFinishing)
        container.performClick()
        assertTrue(double.isFinishing)
    }

    @Test
    fun closesAfterTheChosenDurationButStaysWithAlways() {
        AppUtils.getSpManager().durationValue = DurationInfo.DURATION_10.value
        val timed = plugIn()
        // DURATION_10 keeps the screen for ten seconds: at 9 s of looper time it is still open,
        // and 2 s more, 11 s in all, pass the limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertFalse(timed.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(timed.isFinishing)

        AppUtils.getSpManager().durationValue = DurationInfo.DURATION_ALWAYS.value
        val always = plugIn()
        // Five minutes of looper time still leave the DURATION_ALWAYS screen open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertFalse(always.isFinishing)
    }

    @Test
    fun unpluggingCloses() {
        val activity = plugIn()
        // Both the disconnect broadcast and an unplugged 57% report are sent, and only the
        // combined effect is checked.
        context.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        context.sendBroadcast(battery(false, 57))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
