package usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import request.RequestParams
import vn.fenvomex.battery5.domain.model.CategoryInfo

/** The category row: "all" first, then each category the themes name, in the order they appear. */
class GetCategoryUseCase(private val getThemesUseCase: GetThemesUseCase = GetThemesUseCase()) {

    fun fetchCategories(params: RequestParams): Flow<List<CategoryInfo>> =
        getThemesUseCase.fetchThemes(params).map { themes ->
            val all = CategoryInfo(getThemesUseCase.defaultCategoryId, getThemesUseCase.defaultCategoryId, true)
            listOf(all) + themes.mapNotNull { it.categoryId }.distinct().map { CategoryInfo(it, it, false) }
        }
}
