/*
 * Builds the home screen list. launchState starts loadThemes in viewModelScope and hands it this
 * view model. onThemesLoaded rebuilds items with the battery level text, a copy of the cached
 * categories and then, through filterAndShowThemes, the themes. itemsState is public and writable,
 * and state is its read-only view. selectCategory moves the selection flag inside a category list.
 */
package vn.fenvomex.battery5.presenter.home

import android.content.Context
import android.os.BatteryManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import app.state.FlowResult
import home.filterAndShowThemes
import home.loadThemes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import request.RequestParams
import usecase.GetCategoryUseCase
import usecase.GetThemesUseCase
import vn.fenvomex.battery5.domain.model.CategoryInfo
import vn.fenvomex.battery5.domain.model.ThemeInfo

class HomeViewModel(
    private val getCategoryUseCase: GetCategoryUseCase = GetCategoryUseCase(),
    val getThemesUseCase: GetThemesUseCase = GetThemesUseCase()
) : ViewModel() {
    val itemsState = MutableStateFlow(FlowResult<Any?>())
    val state = itemsState.asStateFlow()

    /** The home list: 0 the battery header text, 1 the category row, then the themes. */
    val items = mutableListOf<Any?>()

    private val categories = mutableListOf<CategoryInfo>()

    fun launchState(pass: String, categoryIndex: Int?, categoryId: String?) {
        viewModelScope.launch { loadThemes(this@HomeViewModel, categoryId, categoryIndex, pass) }
    }

    suspend fun onThemesLoaded(themes: List<ThemeInfo>, categoryId: String?, categoryIndex: Int?, selectedThemeId: String?) {
        // Only the first emission of the category flow is kept; if it yields no categories, the
        // next load fetches again.
        if (categories.isEmpty()) categories.addAll(getCategoryUseCase.fetchCategories(RequestParams(4)).first())
        // Clearing first keeps index 0 as the header and index 1 as the category row on every
        // reload.
        items.clear()
        val battery = AppContextHolder.getContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // The capacity is an integer percentage turned into text, so 57 becomes "57".
        items.add(battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString())
        // Adds a copy, so later changes to the cache do not alter the list that is already in
        // items.
        items.add(ArrayList(categories))
        filterAndShowThemes(themes, categoryId, this, categoryIndex)
    }

    fun selectCategory(list: List<CategoryInfo>, position: Int): List<CategoryInfo> {

        // The given list is updated in place and returned
        val mutableList = list as MutableList<CategoryInfo>

        // indexOfFirst gives -1 when nothing is selected, and the range check then skips clearing.
        // For example, with item 2 selected and position 4, item 2 is cleared and item 4 is set.
        val selectedIndex = mutableList.indexOfFirst { it.isSelected == true }
        if (selectedIndex in mutableList.indices) {
            mutableList[selectedIndex] = mutableList[selectedIndex].copy(isSelected = false)
        }

        // position must be a valid index of the list.
        mutableList[position] = mutableList[position].copy(isSelected = true)

        return mutableList
    }
}
