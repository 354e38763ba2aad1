/*
 * Handles a category tap by storing the tapped position and category id on the main activity, then
 * reloading the theme list for that category in the home view model's scope.
 */
package home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import vn.fenvomex.battery5.domain.model.CategoryInfo
import vn.fenvomex.battery5.presenter.home.HomeFragment

class CategoryClickHandler(private val adapter: HomeAdapter) : (CategoryInfo, Int) -> Unit {
    override fun invoke(categoryInfo: CategoryInfo, position: Int) {
        // Does nothing when the adapter has no host.
        adapter.host?.apply {
            val homeFragment = fragment as HomeFragment
            homeFragment.requireMainActivity().categoryPosition = position
            homeFragment.requireMainActivity().categoryId = categoryInfo.id
            val viewModel = homeFragment.viewModel
            val id = categoryInfo.id
            viewModel.viewModelScope.launch { loadThemesForCategory(viewModel, id, position) }
        }
    }
}
