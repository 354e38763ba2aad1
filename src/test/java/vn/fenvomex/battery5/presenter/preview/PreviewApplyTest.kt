/*
 * Walks a theme from preview through download and apply against the theme file server, inside a
 * MainActivity whose Home destination is replaced by a blank Fragment. openPreview builds the
 * activity once per test, after a sticky battery broadcast at 57 of 100, then navigates to the
 * preview with the theme under THEME_INFO. waitUntil and waitFor drive the main looper with real
 * sleeps until a condition or destination appears; waitFor then returns the nav host's primary
 * fragment. assertShows matches the shown drawable with the file on disk, and assertPlays checks
 * the screen's ExoPlayer.
 */
package vn.fenvomex.battery5.presenter.preview

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.theme.ThemeManager
import app.ui.base.BaseMediaFragment
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.exoplayer2.Player
import download.Failed
import download.ThemeRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/**
 * Two themes' previews show their own animations; the full-screen preview and the apply screen
 * show it and play the sound; the download asks for overlay access (the answer is kept), the apply
 * screen makes the theme current, Continue returns Home.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewApplyTest {
    private val context = RuntimeEnvironment.getApplication()
    private val base = ThemeRepository.BASE_URL
    private fun theme(id: String, animation: String = "$id/animation.gif") = ThemeInfo(id = id,
        thumbUrl = base + "$id/thumb.png", animationUrl = base + animation, soundUrl = base + "sound.wav")
    /**
     * The theme most steps use; its files sit under simple_1 on the server.
     */
    private val theme = theme("simple_1")
    private val server = ThemeFileServer.start()
    private lateinit var activity: MainActivity

    @After
    fun stopServer() {
        server.stop()
        // Clears the server system property so that a value set during one test does not carry
        // into later ones.
        System.clearProperty(ThemeRepository.SERVER_SETTING)
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

    /** Idles the main thread, its clock running (the sound player keeps time by it), until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        // Allows up to 20 s of wall clock in 50 ms looper steps, and a final idle runs whatever
        // the last step posted. On timeout it returns silently, leaving the failure to the
        // caller's assertion.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <F : Fragment> waitFor(destination: Int): F {
        waitUntil { host().navController.currentDestination?.id == destination }
        assertEquals(destination, host().navController.currentDestination?.id)
        // The cast is unchecked, so a wrong type argument only shows up as a ClassCastException
        // where the result is used.
        @Suppress("UNCHECKED_CAST")
        return host().childFragmentManager.primaryNavigationFragment as F
    }

    /** Waits until [view] shows the stand-in's [file] (its colour, or Glide's GIF of it), and checks that it stays. */
    private fun assertShows(file: String, view: ImageView) {
        val bytes = File("stubs/themeserver/files/$file").readBytes()
        // A GIF is matched byte for byte, read through a rewound duplicate so the drawable's own
        // buffer position is untouched. A bitmap is matched only at pixel (0, 0).
        val shows = {
            when (val shown = view.drawable) {
                is GifDrawable -> ByteArray(shown.buffer.limit()).also { shown.buffer.duplicate().rewind().get(it) }.contentEquals(bytes)
                is BitmapDrawable -> shown.bitmap.getPixel(0, 0) == BitmapFactory.decodeByteArray(bytes, 0, bytes.size).getPixel(0, 0)
                else -> false
            }
        }
        waitUntil(shows)
        // The sleep and second idle give a later load time to replace the image, which a single
        // check right after the wait would miss.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shows())
    }

    /** Waits until the screen's sound player is ready and playing. */
    private fun assertPlays(screen: BaseMediaFragment<*>) {
        waitUntil { screen.musicPlayer.exoPlayer.isPlaying }
        assertEquals(Player.STATE_READY, screen.musicPlayer.exoPlayer.playbackState)
        assertTrue(screen.musicPlayer.exoPlayer.isPlaying)
    }

    /** Opens the preview of the theme, as a theme tap on Home does. */
    private fun openPreview(theme: ThemeInfo): PreviewFragment {
        // The activity is built only on the first call, so a second openPreview navigates within
        // the same activity and back stack.
        if (!::activity.isInitialized) {
            // Level 57 of scale 100 is what the preview later shows as its percent label.
            context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100))
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Main's graph with a blank Home, so that this test runs apart from Home's own screen.
            val graph = host().navController.navInflater.inflate(R.xml.mobile_navigation)
            (graph.findNode(R.id.homeFragment) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
            // Setting the graph again restarts navigation at its start destination, which is now
            // the blank Fragment.
            host().navController.graph = graph
            shadowOf(Looper.getMainLooper()).idle()
        }
        host().navController.navigate(R.id.previewFragment, bundleOf("THEME_INFO" to theme))
        return waitFor(R.id.previewFragment)
    }

    @Test
    fun downloadApplyAndContinueHome() {
        // The first preview is of another theme, so the second must replace that animation rather
        // than keep it.
        assertShows("anime_1/animation.gif", openPreview(theme("anime_1")).binding.preview)
        val preview = openPreview(theme)
        assertShows("simple_1/animation.gif", preview.binding.preview)
        assertEquals("57 %", preview.binding.tvPercent.text.toString())
        preview.binding.ivZoom.performClick()
        assertEquals(1.5f, preview.binding.preview.scaleX)
        preview.binding.previewBtn.performClick()
        val fullScreen = waitFor<PreviewDupFragment>(R.id.previewDupFragment)
        assertShows("simple_1/animation.gif", fullScreen.binding.preview)
        assertPlays(fullScreen)
        // A tap on the full-screen root returns to the preview.
        fullScreen.binding.constRoot.performClick()
        val back = waitFor<PreviewFragment>(R.id.previewFragment)

        // Without overlay access the download asks for it; the answer comes back to the preview.
        back.binding.downloadBtn.performClick()
        val ask = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.action)
        // Access is granted before a cancelled result arrives; the kept answer follows the
        // permission state, not the result code.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null)
        assertTrue(AppUtils.getSpManager().displayOverAppGranted)
        Thread.sleep(1000) // the download button takes one tap a second
        back.binding.downloadBtn.performClick()
        val unlock = waitFor<UnlockFragment>(R.id.unlockFragment)
        assertShows("simple_1/animation.gif", unlock.binding.preview)
        assertPlays(unlock)
        unlock.binding.downloadBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming in the animation dialog makes simple_1 the current theme and opens the result
        // screen.
        unlock.animationDialog.binding.btnSetAnimation.performClick()
        val result = waitFor<ResultFragment>(R.id.resultFragment)
        assertEquals("simple_1", ThemeManager.getInstance(context).getCurrentThemeId())

        result.requireBinding().tvContinue.performClick()
        waitFor<Fragment>(R.id.homeFragment)
    }

    @Test
    fun applyScreenLeftBeforeItsAnimationLoadsDropsItsLoadingAndShowsItOnReturn() {
        // A server that takes the request and never answers keeps the animation loading.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            openPreview(theme)
            // The port is the listening socket opened above, so the connection is made but nothing
            // comes back and the load stays pending.
            val slow = theme.copy(animationUrl = "http://127.0.0.1:${silent.localPort}/animation.png")
            host().navController.navigate(R.id.unlockFragment, bundleOf("CLICK_THEME" to slow))
            val unlock = waitFor<UnlockFragment>(R.id.unlockFragment)
            assertTrue(unlock.loadingDialog.isAdded)
            // Leaving for the result screen must remove the loading dialog, and popping back must
            // show it again while the load is still unfinished.
            host().navController.navigate(R.id.resultFragment)
            waitFor<ResultFragment>(R.id.resultFragment)
            assertFalse(unlock.loadingDialog.isAdded)
            host().navController.popBackStack()
            waitFor<UnlockFragment>(R.id.unlockFragment)
            assertTrue(unlock.loadingDialog.isAdded)
        }
    }

    @Test
    fun aFileTheServerLacksFailsToDownloadAndTheRemoteAnimationGoesOnToApply() {
        // With overlay access granted up front, the download tap goes straight to the unlock
        // screen without the settings request.
        ShadowSettings.setCanDrawOverlays(true)
        val missing = theme("simple_2", animation = "simple_2/missing.gif")
        val preview = openPreview(missing)
        preview.binding.downloadBtn.performClick()
        val unlock = waitFor<UnlockFragment>(R.id.unlockFragment)
        // The download of the missing file ends in Failed, yet the unlock screen still gets the
        // theme with its remote animation URL.
        assertTrue(preview.viewModel.uiState.value.downloadAnimationState is Failed)
        assertEquals(missing.animationUrl, unlock.viewModel.themeInfo.animationUrl)
    }
}
