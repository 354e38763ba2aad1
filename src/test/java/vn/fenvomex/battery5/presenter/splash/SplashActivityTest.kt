package vn.fenvomex.battery5.presenter.splash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.presenter.exclusive.ExclusiveContentActivity
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewWaitingDataActivity

/**
 * The splash goes on by itself: online with no ad fill, the splash ads fail or time out and it
 * routes by first open, chosen language and the remote R001 slot (on while offline).
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before
    fun online() {
        val cm = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Starts the splash, lets its clock run past the ad caps and gives the screen it opened. */
    private fun nextScreen(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(false, splash.isFinishing) // still waiting on the splash ads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26))
        assertEquals(true, splash.isFinishing)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstOpenGoesToTheLanguageScreen() {
        assertEquals(LanguageNewWaitingDataActivity::class.java.name, nextScreen())
    }

    @Test
    fun laterOpenWithALanguageChosenGoesToExclusiveWhileR001IsOn() {
        BatteryApplication.preferences.openAppCount = 1
        BatteryApplication.preferences.saveLanguage(BatteryApplication.preferences.getCurrentLanguage())
        // Offline the remote config keeps its defaults, R001 on.
        assertEquals(ExclusiveContentActivity::class.java.name, nextScreen())
    }
}
