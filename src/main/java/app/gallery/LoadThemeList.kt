/*
 * Rebuilds the gallery items from the saved theme JSON and publishes them to uiState, with every
 * item marked NONE. With no saved themes, a single SIMPLE theme is listed instead.
 */
package app.gallery

import app.gallery.model.SelectableItem
import app.gallery.model.SelectionState
import app.util.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import vn.fenvomex.battery5.domain.model.ThemeInfo

internal suspend fun GalleryViewModel.loadThemeList() {
    val list = ArrayList<SelectableItem>();

    //Load locally saved themes
    val savedJson = AppUtils.getSpManager().themeSavedLocal
    val localThemeList: List<ThemeInfo?> = Gson().fromJson(savedJson, object : TypeToken<List<ThemeInfo?>?>() {}.type)

    // The JSON is parsed twice: the first parse only decides emptiness, and the second supplies
    // the items.
    if (localThemeList.isNotEmpty()) {
        val savedJson = AppUtils.getSpManager().themeSavedLocal
        val themeList = Gson().fromJson<List<ThemeInfo>>(savedJson, object : TypeToken<List<ThemeInfo>>() {}.type)

        for (element in themeList) {
            list.add(SelectableItem(element, SelectionState.NONE));
        }
    } else {
        list.add(SelectableItem(ThemeInfo("SIMPLE"), SelectionState.NONE));
    }
    AppUtils.replySuccess(uiState, list)
}
