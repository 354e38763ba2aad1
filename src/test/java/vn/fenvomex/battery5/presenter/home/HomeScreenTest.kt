package vn.fenvomex.battery5.presenter.home

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dialogs.ExitAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.presenter.main.MainActivity
import java.time.Duration

/** Main opens on Home: the grid of themes.json, a category tap, and back's exit dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun home() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.fragments.first() as HomeFragment

    private fun themeIds() = (home().binding.collection.adapter as home.HomeAdapter).items.filterIsInstance<ThemeInfo>().map { it.id }

    /** Idles the main thread until [done] holds; the themes are read on an IO thread. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun gridShowsTheThemesAndACategoryTapFiltersThem() {
        waitFor { themeIds().size == 14 }
        assertEquals(14, themeIds().size)

        // The category row is the list's second row; "Anime" is its third tab.
        val categories = home().binding.collection.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<RecyclerView>(R.id.rvCategoryViewRoot)!!
        categories.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tvCategoryTitle)!!.performClick()
        waitFor { themeIds().size == 2 }
        assertEquals(listOf("anime_1", "anime_2"), themeIds())
    }

    @Test
    fun backAsksToExitAndExitFinishesTheApp() {
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home().childFragmentManager.findFragmentByTag(ExitAppDialog::class.java.simpleName) as ExitAppDialog
        dialog.requireView().findViewById<View>(R.id.exitAppButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(activity.isFinishing)
    }
}
