/*
 * Drives the exclusive-content screen under Robolectric: each test builds a fresh activity through
 * open(). The grid test polls the adapter until themes arrive, since they fill in asynchronously,
 * within a ten-second wall-clock limit. The two button tests share clickOpensMain, which checks
 * that Main was started and that this screen is finishing.
 */
package vn.fenvomex.battery5.presenter.exclusive

import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RewardBindingBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.fenvomex.battery5.presenter.main.MainActivity

/** The exclusive screen: the VIP themes of themes.json in a 3-column grid, Back and Get reward. */
@RunWith(RobolectricTestRunner::class)
class ExclusiveContentActivityTest {
    private fun open() = Robolectric.buildActivity(ExclusiveContentActivity::class.java).setup().get()

    /** Clicks the button, runs the ad callbacks and asserts that Main opened in place of this screen. */
    private fun ExclusiveContentActivity.clickOpensMain(button: (RewardBindingBase) -> android.view.View) {
        button(getBinding()).performClick()
        // Idling runs the callbacks posted by the click before the started activity is read;
        // without it no started activity would be recorded yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(this).nextStartedActivity?.component?.className)
        assertTrue(isFinishing)
    }

    @Test
    fun gridShowsTheVipThemes() {
        val screen = open()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms. If the deadline passes with an empty adapter, the assertion below
        // fails on the empty list instead of hanging.
        while (screen.contentAdapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("anime_2", "cutie_2", "energy_2"), screen.contentAdapter.themes.map { it.id })
        val list = screen.getBinding<RewardBindingBase>().exclusiveContentList
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun backOpensMain() = open().clickOpensMain { it.backBtn }

    @Test
    fun getRewardWithNoFillGoesOnToMain() = open().clickOpensMain { it.getRewardBtn }
}
