package usecase

import download.RemoteConfigLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import request.RequestParams
import vn.fenvomex.battery5.domain.model.ThemeInfo

/** The themes listed in the bundled themes.json, read off the main thread. */
class GetThemesUseCase {
    /** The category that stands for all themes: the first tab of the category row. */
    val defaultCategoryId = "all"

    fun fetchThemes(params: RequestParams): Flow<List<ThemeInfo>> =
        flow { emit(RemoteConfigLoader.loadThemes()) }.flowOn(Dispatchers.IO)

    operator fun invoke(params: RequestParams): Flow<List<ThemeInfo>> = fetchThemes(params)
}
