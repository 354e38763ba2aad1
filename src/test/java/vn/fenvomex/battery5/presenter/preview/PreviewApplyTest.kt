package vn.fenvomex.battery5.presenter.preview

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.theme.ThemeManager
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import download.ThemeRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import themeserver.ThemeFileServer
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.presenter.main.MainActivity
import vn.fenvomex.battery5.presenter.result.ResultFragment
import vn.fenvomex.battery5.presenter.unlock.UnlockFragment

/** A theme's preview downloads it, the apply screen makes it current, Continue returns Home. */
@RunWith(RobolectricTestRunner::class)
class PreviewApplyTest {
    private val context = RuntimeEnvironment.getApplication()
    private val base = ThemeRepository.BASE_URL
    private val theme = ThemeInfo(id = "simple_1", thumbUrl = base + "simple_1/thumb.png",
        animationUrl = base + "simple_1/animation.gif", soundUrl = base + "sound.wav")
    private val server = ThemeFileServer.start()
    private lateinit var activity: MainActivity

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ThemeRepository.SERVER_SETTING)
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

    private fun <F : Fragment> waitFor(destination: Int): F {
        val deadline = System.currentTimeMillis() + 20_000
        while (host().navController.currentDestination?.id != destination && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(destination, host().navController.currentDestination?.id)
        @Suppress("UNCHECKED_CAST")
        return host().childFragmentManager.primaryNavigationFragment as F
    }

    /** Opens the preview of the theme, as a theme tap on Home does, with overlay access granted. */
    private fun openPreview(): PreviewFragment {
        ShadowSettings.setCanDrawOverlays(true)
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Main's graph with a blank Home, so that this test runs apart from Home's own screen.
        val graph = host().navController.navInflater.inflate(R.xml.mobile_navigation)
        (graph.findNode(R.id.homeFragment) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
        host().navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        host().navController.navigate(R.id.previewFragment, bundleOf("THEME_INFO" to theme))
        return waitFor(R.id.previewFragment)
    }

    @Test
    fun downloadApplyAndContinueHome() {
        val preview = openPreview()
        assertEquals("57 %", preview.binding.tvPercent.text.toString())
        preview.binding.ivZoom.performClick()
        assertEquals(1.5f, preview.binding.preview.scaleX)
        preview.binding.previewBtn.performClick()
        val fullScreen = waitFor<PreviewDupFragment>(R.id.previewDupFragment)
        assertTrue(fullScreen.musicPlayer.exoPlayer.playWhenReady)
        fullScreen.binding.constRoot.performClick()
        val back = waitFor<PreviewFragment>(R.id.previewFragment)

        back.binding.downloadBtn.performClick()
        val unlock = waitFor<UnlockFragment>(R.id.unlockFragment)
        unlock.binding.downloadBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        unlock.animationDialog.binding.btnSetAnimation.performClick()
        val result = waitFor<ResultFragment>(R.id.resultFragment)
        assertEquals("simple_1", ThemeManager.getInstance(context).getCurrentThemeId())

        result.requireBinding().tvContinue.performClick()
        waitFor<Fragment>(R.id.homeFragment)
    }

    @Test
    fun serverDownKeepsTheRemoteAnimationAndGoesOnToApply() {
        server.stop()
        openPreview().binding.downloadBtn.performClick()
        val unlock = waitFor<UnlockFragment>(R.id.unlockFragment)
        assertEquals(theme.animationUrl, unlock.viewModel.themeInfo.animationUrl)
    }
}
