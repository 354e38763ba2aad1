/*
 * Exercises MainActivity's Home tab under Robolectric, with the theme file server running for each
 * test. One activity is built when the test instance is created. home() looks the HomeFragment up
 * in the nav host on every call, so each read sees the current fragment. waitFor advances the main
 * looper while also sleeping the real thread, because theme loading runs off the main thread and
 * image requests need looper time. Tests click views found by adapter position, then check adapter
 * contents, drawables or the fragment managers.
 */
package vn.fenvomex.battery5.presenter.home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.category.CategoryAdapter
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.bumptech.glide.request.target.DrawableImageViewTarget
import dialogs.ExitAppDialog
import dialogs.RatingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import themeserver.ThemeFileServer
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.presenter.main.MainActivity
import vn.fenvomex.battery5.presenter.preview.PreviewFragment
import vn.fenvomex.battery5.presenter.widget.category.CategoryView
import java.time.Duration

/** Main opens on Home: the grid of themes.json with their thumbnails, a category tap and its highlight, a theme tap, and back's exit dialog (rate, exit). */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /**
     * Properties initialise in declaration order, so the server is up before the activity below
     * starts loading themes.
     */
    private val server = ThemeFileServer.start()

    @After
    fun stopServer() = server.stop()

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun home() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.fragments.first() as HomeFragment

    /**
     * Keeps only ThemeInfo entries, so the category row and other non-theme rows are not counted.
     */
    private fun themeIds() = (home().binding.collection.adapter as home.HomeAdapter).items.filterIsInstance<ThemeInfo>().map { it.id }

    /** Idles the main thread, its clock running (the image loads wait for a frame), until [done] holds; the themes are read on an IO thread. */
    private fun waitFor(done: () -> Boolean) {
        // Runs at most 200 rounds of 20 ms looper time plus a 10 ms sleep. If done never holds, it
        // returns silently and the caller's assertion reports the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun gridShowsTheThemesAndACategoryTapFiltersThemAndMovesTheHighlight() {
        waitFor { themeIds().size == 14 }
        assertEquals(14, themeIds().size)
        // The theme rows on screen load their thumbnails: each theme's own file, from the theme file
        // stand-in (Glide's cropped bitmap has no pixels under Robolectric, so its request tells).
        val items = (home().binding.collection.adapter as home.HomeAdapter).items
        // Only rows that are laid out have view holders, so mapNotNull drops off-screen themes;
        // the next line requires at least two visible ones.
        val thumbnails = items.indices.filter { items[it] is ThemeInfo }.mapNotNull { position ->
            home().binding.collection.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ImageView>(R.id.thumbnail1)?.let { DrawableImageViewTarget(it) }
        }
        assertTrue(thumbnails.size >= 2)
        waitFor { thumbnails.all { it.request?.isComplete == true } }
        assertTrue(thumbnails.all { it.request!!.isComplete })

        // The category row is the list's second row; "Anime" is its third tab.
        val categories = home().binding.collection.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<RecyclerView>(R.id.rvCategoryViewRoot)!!
        categories.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tvCategoryTitle)!!.performClick()
        waitFor { themeIds().size == 2 }
        assertEquals(listOf("anime_1", "anime_2"), themeIds())
        // The row is drawn again: the highlight moves from "All" to "Anime".
        val row = home().binding.collection.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rvCategoryViewRoot)!!
        // Reads the drawable resource each tab's background came from. An unselected tab uses
        // shape_bg_black_10_cornor_100 and the selected one shape_bg_neutral_400_corner_24.
        val highlight = { position: Int -> shadowOf(row.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tvCategoryTitle)!!.background).createdFromResId }
        assertEquals(R.drawable.shape_bg_black_10_cornor_100, highlight(0))
        assertEquals(R.drawable.shape_bg_neutral_400_corner_24, highlight(2))

        // A category list with none selected takes the selection it is given.
        val view = generateSequence(row.parent) { it.parent }.filterIsInstance<CategoryView>().first()
        // Every isSelected flag is cleared first, so setStatusCategory(1) must set the flag itself
        // rather than find one already set.
        view.submitCategories((row.adapter as CategoryAdapter).items.map { it.copy(isSelected = false) })
        view.setStatusCategory(1)
        // Exactly one item, index 1, must come out selected.
        assertEquals(listOf(1), (row.adapter as CategoryAdapter).items.indices.filter { (row.adapter as CategoryAdapter).items[it].isSelected == true })
    }

    @Test
    fun freeThemeTapWithNoAdFillOpensItsPreview() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is given Wi-Fi transport, internet and validated capabilities and
        // 5000 kbps each way, so connectivity checks see a usable link.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).setLinkDownstreamBandwidthKbps(5000)
        shadowOf(caps).setLinkUpstreamBandwidthKbps(5000)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        waitFor { themeIds().size == 14 }

        val items = (home().binding.collection.adapter as home.HomeAdapter).items
        // Picks the first non-VIP theme in adapter order.
        val position = items.indexOfFirst { it is ThemeInfo && !it.isVip }
        home().binding.collection.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        waitFor { host.childFragmentManager.fragments.firstOrNull() is PreviewFragment }
        val preview = host.childFragmentManager.fragments.first() as PreviewFragment
        // The preview must carry the tapped theme, not merely be a preview.
        assertEquals((items[position] as ThemeInfo).id, preview.viewModel.themeInfo.id)
    }

    @Test
    fun backAsksToExitRateAppRatesAndExitFinishesTheApp() {
        // Each call presses back, idles and looks the dialog up by its class simple name in Home's
        // child fragments, so the second call reopens it after the rating tap.
        fun exitDialog(): ExitAppDialog {
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            return home().childFragmentManager.findFragmentByTag(ExitAppDialog::class.java.simpleName) as ExitAppDialog
        }
        exitDialog().requireView().findViewById<View>(R.id.rateAppButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home().childFragmentManager.findFragmentByTag("rating") is RatingDialog)
        exitDialog().requireView().findViewById<View>(R.id.exitAppButton)!!.performClick()
        // Advances 300 ms of looper time so that a delayed finish posted by the exit button runs
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(activity.isFinishing)
    }
}
