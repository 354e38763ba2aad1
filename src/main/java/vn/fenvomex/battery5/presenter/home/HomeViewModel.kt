package vn.fenvomex.battery5.presenter.home

import androidx.lifecycle.ViewModel
import appconfig.Config
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import uistate.StateBuilder
import uistate.StateBuilderImpl
import usecase.GetCategoryUseCase
import usecase.GetThemesUseCase
import vn.fenvomex.battery5.domain.model.CategoryInfo

class HomeViewModel(
    private val getCategoryUseCase: GetCategoryUseCase,
    private val getThemesUseCase: GetThemesUseCase
) : ViewModel() {
    private val mutableState = MutableStateFlow<StateBuilder>(StateBuilderImpl().apply { config = Config(19) })
    val state = mutableState.asStateFlow()

    private val categories = mutableListOf<CategoryInfo>()

    fun selectCategory(list: List<CategoryInfo>, position: Int): List<CategoryInfo> {

        // The given list is updated in place and returned
        val mutableList = list as MutableList<CategoryInfo>

        // indexOfFirst gives -1 when nothing is selected, and the range check below skips it.
        val selectedIndex = mutableList.indexOfFirst { it.isSelected == true }
        if (selectedIndex in mutableList.indices) {
            mutableList[selectedIndex] = mutableList[selectedIndex].copy(isSelected = false)
        }

        // position must be a valid index or this throws; picking the already selected item leaves
        // it selected.
        mutableList[position] = mutableList[position].copy(isSelected = true)

        return mutableList
    }
}
