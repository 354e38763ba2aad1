package home

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.fenvomex.battery5.domain.model.CategoryInfo
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.presenter.home.HomeViewModel

/** Home's list: header, category row, then the themes of themes.json; a category tap filters. */
@RunWith(RobolectricTestRunner::class)
class HomeListTest {

    private fun HomeViewModel.shown() = state.value.data!!

    @Test
    fun gridListsAllThemesAndACategoryTapFiltersThem() {
        val viewModel = HomeViewModel()
        runBlocking { loadThemes(viewModel, null, null, "0") }
        val all = viewModel.shown()
        @Suppress("UNCHECKED_CAST")
        val categories = all[1] as List<CategoryInfo>
        assertEquals(listOf("all", "Simple", "Anime", "Cutie", "Funny", "Animal", "Energy", "Game"), categories.map { it.id })
        assertEquals(14, all.drop(2).count { it is ThemeInfo })

        // The tap as CategoryClickHandler makes it: the category's id and position.
        runBlocking { loadThemesForCategory(viewModel, "Anime", 2) }
        val filtered = viewModel.shown()
        assertEquals(listOf("anime_1", "anime_2"), filtered.drop(2).map { (it as ThemeInfo).id })
        @Suppress("UNCHECKED_CAST")
        val marked = (filtered[1] as List<CategoryInfo>).filter { it.isSelected == true }.map { it.id }
        assertEquals(listOf("Anime"), marked)

        runBlocking { loadThemesForCategory(viewModel, "all", 0) }
        assertTrue(viewModel.shown().drop(2).size == 14)
    }
}
