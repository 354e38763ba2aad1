package app.gallery

import android.os.Looper
import app.gallery.model.SelectMode
import app.gallery.model.SelectionState
import app.theme.ThemeManager
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.domain.model.ThemeInfo
import java.io.File

/** The Gallery's saved themes: listed, selected in select mode, and deleted with their files. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun saveThemes(vararg ids: String) {
        // Saved as the app saves an applied theme: the list in preferences, the files on disk.
        BatteryApplication.preferences.isThemeSavedLocal = Gson().toJson(ids.map { ThemeInfo(it) })
        ids.forEach { File(context.filesDir, "themes/$it").mkdirs(); File(context.filesDir, "themes/$it/config.json").writeText("{}") }
    }

    private fun ids(viewModel: GalleryViewModel) = viewModel.stateFlow.value.items!!.map { it.themeInfo!!.id }

    @Test
    fun emptySavedListShowsTheBuiltInTheme() {
        BatteryApplication.preferences.isThemeSavedLocal = "[]"
        val viewModel = GalleryViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("SIMPLE"), ids(viewModel))
    }

    @Test
    fun selectModeSelectsAndDeleteRemovesFilesAndEntries() {
        saveThemes("anime_1", "cutie_1")
        val viewModel = GalleryViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("anime_1", "cutie_1"), ids(viewModel))
        assertEquals(SelectMode.NONE_STATE, viewModel.stateFlow.value.selectMode)

        viewModel.setGalleryState(SelectionState.UNSELECT)
        assertEquals(SelectMode.NONE_SELECT_STATE, viewModel.stateFlow.value.selectMode)
        viewModel.onItemClick(viewModel.stateFlow.value.items!![1])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SelectMode.SELECTED_STATE, viewModel.stateFlow.value.selectMode)
        viewModel.toggleSelectAll()
        assertTrue(viewModel.stateFlow.value.items!!.all { it.selectionState == SelectionState.SELECT })
        viewModel.toggleSelectAll()
        viewModel.onItemClick(viewModel.stateFlow.value.items!![1])
        shadowOf(Looper.getMainLooper()).idle()

        runBlocking { viewModel.deleteThemesAndRefresh() }
        assertEquals(listOf("anime_1"), ids(viewModel))
        assertEquals(SelectMode.NONE_STATE, viewModel.stateFlow.value.selectMode)
        assertFalse(File(context.filesDir, "themes/cutie_1").exists())
        assertTrue(File(context.filesDir, "themes/anime_1").exists())
        assertEquals(listOf("anime_1"), Gson().fromJson(BatteryApplication.preferences.isThemeSavedLocal, Array<ThemeInfo>::class.java).map { it.id })
    }
}
