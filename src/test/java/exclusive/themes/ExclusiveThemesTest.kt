package exclusive.themes

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The exclusive screen's grid: the VIP themes of themes.json. */
@RunWith(RobolectricTestRunner::class)
class ExclusiveThemesTest {
    @Test
    fun gridListsTheVipThemes() {
        val viewModel = ThemesViewModel()
        runBlocking { ThemesLoadCoroutine(viewModel).invoke() }
        assertEquals(listOf("anime_2", "cutie_2", "energy_2"), viewModel.themesFlow.value.map { it.id })
    }
}
