package home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import vn.fenvomex.battery5.domain.model.CategoryInfo
import vn.fenvomex.battery5.presenter.home.HomeFragment

class CategoryClickHandler(private val adapter: HomeAdapter) : (CategoryInfo, Int) -> Unit {
    override fun invoke(p1: CategoryInfo, p2: Int) {
        adapter.host?.apply {
            val f = fragment as HomeFragment
            // The category id and index are cached on the main activity before loading begins.
            f.requireMainActivity().cachedCount = p2
            f.requireMainActivity().cachedKey = p1.id
            val viewModel = f.viewModel
            val id = p1.id
            // Loading runs in the view model scope, so it is not tied to the fragment view.
            viewModel.viewModelScope.launch { loadThemesForCategory(viewModel, id, p2) }
        }
    }
}
