package vn.fenvomex.battery5.presenter.gallery

import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.gallery.GalleryAdapter
import app.gallery.model.SelectableItem
import app.theme.ThemeManager
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.gson.Gson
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
import themeserver.ThemeFileServer
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.presenter.main.MainActivity
import java.io.File
import java.time.Duration

/** The Gallery tab: the saved themes with the current one marked, select mode and delete. */
@RunWith(RobolectricTestRunner::class)
class GalleryScreenTest {

    private lateinit var activity: MainActivity
    private val context = RuntimeEnvironment.getApplication()
    private val server = ThemeFileServer.start()

    @After
    fun stopServer() = server.stop()

    /** Two applied themes, saved as applying saves them (list, files, current id), then the tab. */
    private fun openGallery(): GalleryFragment {
        val themes = listOf("anime_1", "cutie_1").map { ThemeInfo(it, thumbUrl = ThemeRepository.BASE_URL + "$it/thumb.png") }
        BatteryApplication.preferences.themeSavedLocal = Gson().toJson(themes)
        listOf("anime_1", "cutie_1").forEach { File(themeDir(it), "config.json").apply { parentFile!!.mkdirs() }.writeText("{}") }
        ThemeManager.getInstance(context).run { preferences.edit().putString(currentThemeIdKey, "cutie_1").apply() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToDestination(R.id.galleryFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.first() as GalleryFragment
    }

    private fun themeDir(id: String) = File(context.filesDir, "themes/$id")

    private fun ids(gallery: GalleryFragment) =
        (gallery.binding.collectionView.adapter as GalleryAdapter).items.map { (it as SelectableItem).themeInfo!!.id }

    private fun row(gallery: GalleryFragment, position: Int) =
        gallery.binding.collectionView.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun listsTheSavedThemesWithTheCurrentOneMarked() {
        val gallery = openGallery()
        assertEquals(listOf("anime_1", "cutie_1"), ids(gallery))
        assertEquals(View.GONE, row(gallery, 0).findViewById<View>(R.id.current_item)!!.visibility)
        assertEquals(View.VISIBLE, row(gallery, 1).findViewById<View>(R.id.current_item)!!.visibility)
        // Each row's thumbnail loads: its theme's own file, from the theme file stand-in (Glide's
        // cropped bitmap has no pixels under Robolectric, so its request tells).
        for (position in 0..1) {
            val thumbnail = DrawableImageViewTarget(row(gallery, position).findViewById<ImageView>(R.id.thumbnail)!!)
            repeat(200) { if (thumbnail.request?.isComplete != true) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) } }
            assertTrue(thumbnail.request!!.isComplete)
        }
        // A tap on a row whose removal is still pending finds no item and does nothing.
        val adapter = gallery.binding.collectionView.adapter as GalleryAdapter
        val leaving = row(gallery, 0)
        adapter.submitList(adapter.items.drop(1))
        leaving.performClick()
    }

    @Test
    fun selectModeDeletesTheChosenThemesAndCancelLeavesIt() {
        val gallery = openGallery()
        // Each tap is followed by more than the 350 ms (wall clock) in which a control ignores
        // a second tap.
        val idle = { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(360) }
        gallery.binding.sortBtn.performClick(); idle()
        assertEquals(View.VISIBLE, row(gallery, 0).findViewById<View>(R.id.icChoose)!!.visibility)
        // Select all marks both rows; a second tap clears the marks again.
        gallery.binding.llSelected.performClick(); idle()
        assertTrue((0..1).all { row(gallery, it).findViewById<View>(R.id.icChoose)!!.isSelected })
        gallery.binding.llSelected.performClick(); idle()
        row(gallery, 0).performClick(); idle()
        gallery.binding.deleteBtn.performClick(); idle()

        assertEquals(listOf("cutie_1"), ids(gallery))
        assertFalse(themeDir("anime_1").exists())
        assertTrue(themeDir("cutie_1").exists())
        assertEquals(listOf("cutie_1"), Gson().fromJson(BatteryApplication.preferences.themeSavedLocal, Array<ThemeInfo>::class.java).map { it.id })

        gallery.binding.sortBtn.performClick(); idle()
        assertEquals(View.VISIBLE, row(gallery, 0).findViewById<View>(R.id.icChoose)!!.visibility)
        gallery.binding.tvCancel.performClick(); idle()
        assertEquals(View.GONE, row(gallery, 0).findViewById<View>(R.id.icChoose)!!.visibility)
    }

    @Test
    fun deletingTheCurrentThemeWhoseSavedEntryChangedStillResetsTheCurrentOne() {
        val gallery = openGallery()
        val idle = { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(360) }
        // The current theme's saved entry no longer equals the listed one.
        BatteryApplication.preferences.themeSavedLocal = Gson().toJson(listOf(ThemeInfo("anime_1"), ThemeInfo("cutie_1")))
        gallery.binding.sortBtn.performClick(); idle()
        row(gallery, 1).performClick(); idle()
        gallery.binding.deleteBtn.performClick(); idle()
        assertFalse(themeDir("cutie_1").exists())
        assertEquals("default", ThemeManager.getInstance(context).getCurrentThemeId())
    }
}
