/*
 * Checks that GalleryViewModel, given an empty saved-theme list, still yields the built-in SIMPLE
 * theme once the main looper has run.
 */
package app.gallery

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.fenvomex.battery5.BatteryApplication

/** The Gallery with no saved theme still lists the built-in one. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    /**
     * Item ids in list order; the !! fail the test if items or a themeInfo is null.
     */
    private fun ids(viewModel: GalleryViewModel) = viewModel.stateFlow.value.items!!.map { it.themeInfo!!.id }

    @Test
    fun emptySavedListShowsTheBuiltInTheme() {
        BatteryApplication.preferences.themeSavedLocal = "[]"
        val viewModel = GalleryViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("SIMPLE"), ids(viewModel))
    }
}
