package usecase

import download.RemoteConfigLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import request.RequestParams
import vn.fenvomex.battery5.domain.model.ThemeInfo

/** The themes listed in the bundled themes.json, read off the main thread. */
class GetThemesUseCase {
    /** The category that stands for all themes: the first tab of the category row. */
    val defaultCategoryId = "all"

    fun fetchThemes(params: RequestParams): Flow<List<ThemeInfo>> =
        flow { emit(RemoteConfigLoader.loadThemes()) }.flowOn(Dispatchers.IO)

    /** The exclusive screen's themes: the VIP ones. */
    operator fun invoke(params: RequestParams): Flow<List<ThemeInfo>> =
        fetchThemes(params).map { themes -> themes.filter { it.isVip } }
}
