package vn.fenvomex.battery5.presenter.splash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.View
import ads.NativeAdLoadState
import app.ads3.SplashAdController2
import app.ads3.SplashStepWait
import app.splash.SplashConfigModel
import app.splash.splashStateCollector
import app.util.ServiceLocator
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import download.RemoteConfigLoader
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import vn.fenvomex.battery5.utils.ads.splash.NativeSplashActivity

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(true, splash.isFinishing)
        assertEquals(View.GONE, splash.binding.flAds.visibility) // its ad slot failed and is hidden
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

    @Test
    fun nativeSplashStepGoesOnByItsTimeoutWithNoFill() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        NativeSplashActivity.splashConfig = SplashConfigModel("Native", "native-unit")
        runBlocking { splash.splashStateCollector().emit(SplashStepWait) }
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(NativeSplashActivity::class.java.name, intent.component?.className)

        val start = SystemClock.uptimeMillis()
        val step = Robolectric.buildActivity(NativeSplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 5000 - SystemClock.uptimeMillis()))
        assertEquals(false, step.isFinishing) // its ad slot stays empty until the 6-7 s timeout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(true, step.isFinishing)
        assertEquals(LanguageNewWaitingDataActivity::class.java.name, shadowOf(step).nextStartedActivity?.component?.className)
    }

    @Test
    fun aRemoteConfigWithoutRatingOrLanguageLayoutStillAppliesTheRest() {
        val file = File.createTempFile("remote", ".json").apply { deleteOnExit() }
        file.writeText("""{"update_app": "force_update"}""")
        System.setProperty(FirebaseRemoteConfig.FILE_SETTING, file.path)
        try {
            runBlocking { RemoteConfigLoader().fetchRemoteConfig() }
        } finally {
            System.clearProperty(FirebaseRemoteConfig.FILE_SETTING)
        }
        assertEquals("force_update", BatteryApplication.preferences.updateApp)
        assertEquals(false, BatteryApplication.preferences.isRemoteSuccess) // the fetch ran to its end
    }

    @Test
    fun aNativeSplashEntryReportedUnavailableAgainDoesNotMoveTheSequenceOnTwice() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        BatteryApplication.preferences.splashAdConfig = """[{"type":"native","adunit":"splash-native"},{"type":"inter","adunit":"splash-inter"}]"""
        val sequence = SplashAdController2(splash)
        sequence.reloadConfig(false)
        @Suppress("UNCHECKED_CAST")
        val state = ServiceLocator.nativeAdManager.adState(R.layout.layout_native_full_screen_onb, "splash-native")
            as MutableSharedFlow<NativeAdLoadState>
        state.tryEmit(NativeAdLoadState(NativeAdLoadState.FAILED)) // the native entry fails: the interstitial is tried
        state.tryEmit(NativeAdLoadState(NativeAdLoadState.FAILED)) // a later report of the same native ad
        assertFalse(sequence.configExhausted) // the interstitial is still the entry in progress
    }
}
