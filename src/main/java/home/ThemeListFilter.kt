package home

import app.util.AppUtils
import vn.fenvomex.battery5.domain.model.CategoryInfo
import vn.fenvomex.battery5.domain.model.ThemeInfo

suspend fun filterAndShowThemes(allThemes: List<ThemeInfo>, categoryId: String?, viewModel: HomeViewModel, categoryIndex: Int?) {
    // A null category or the default category shows all themes.
    val filtered = if (categoryId == null || categoryId == viewModel.getThemesUseCase.defaultCategoryId) {
        allThemes
    } else {
        allThemes.filter { it.categoryId == categoryId }
    }
    // Index 1 holds the category row, theme items start at index 2.
    // The row gets a new list, so the list diff sees the moved selection and rebinds it.
    if (categoryIndex != null && viewModel.items[1] is List<*>) {
        @Suppress("UNCHECKED_CAST")
        val categories = ArrayList(viewModel.items[1] as List<CategoryInfo>)
        viewModel.selectCategory(categories, categoryIndex)
        viewModel.items[1] = categories
    }

    // Old theme rows are dropped while the first two rows are kept.
    if (viewModel.items.size > 2) {
        viewModel.items.subList(2, viewModel.items.size).clear()
    }
    viewModel.items.addAll(filtered)
    AppUtils.replySuccess(viewModel.itemsState, viewModel.items)
}
