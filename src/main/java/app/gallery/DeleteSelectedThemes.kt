package app.gallery

import app.context.AppContextHolder
import app.gallery.model.SelectableItem
import app.gallery.model.SelectionState
import app.theme.ThemeManager
import app.util.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import vn.fenvomex.battery5.domain.model.ThemeInfo

/**
 * Removes each selected theme from the saved local list, the stored id list and its folder on
 * disk, then publishes only the unselected items.
 */
internal suspend fun GalleryViewModel.deleteSelectedThemes() {
    val state = this.uiState.value
    val selectedItems = ArrayList<SelectableItem>(state.items.orEmpty().toMutableList().filter { selectable -> selectable.state == SelectionState.SELECT })

    val selectedThemeInfos = ArrayList<ThemeInfo>()
    for (selectableItem in selectedItems) {
        selectableItem.themeInfo?.let { selectedThemeInfos.add(it) }
    }

    val savedJson = AppUtils.getSpManager().themeSavedLocal
    val localThemeList: MutableList<ThemeInfo> = Gson().fromJson<List<ThemeInfo>>(savedJson, object : TypeToken<List<ThemeInfo>>() {}.type).toMutableList()

    for (themeInfo in selectedThemeInfos) {
        // Matching uses ThemeInfo equality, so the current-id, id-list and file cleanup below
        // still run for a selected theme missing from the saved list.
        if (localThemeList.contains(themeInfo)) {

            localThemeList.remove(themeInfo)
        }

        //Check to using to apply default theme ID
        if (themeInfo.id == ThemeManager.getInstance(AppContextHolder.getContext()).getCurrentThemeId()) {
            val themeManager = ThemeManager.getInstance(AppContextHolder.getContext())
            // Deleting the active theme resets the current id to "default", so it never points
            // at removed files.
            themeManager.prefs.edit().putString(themeManager.currentThemeKey, "default").apply()
        }

        themeInfo.id?.let { id ->
            val themeManager = ThemeManager.getInstance(AppContextHolder.getContext())

            // Drop the id from the stored theme id list
            val themeIds = themeManager.getThemeIds().toMutableList()
            themeIds.remove(id)
            themeManager.prefs.edit().putString(themeManager.themeIdsKey, Gson().toJson(themeIds)).apply()

            // Delete the files of the theme and then its folder
            val themeDir = File(File(themeManager.context.filesDir, "themes"), id)
            if (themeDir.exists() && themeDir.isDirectory) {
                // Only direct children are deleted; themeDir.delete() returns false if a
                // subdirectory remains.
                for (fileName in themeDir.list()) {
                    val file = File(themeDir, fileName)
                    if (file.exists()) {
                        file.delete()
                    }
                }
                themeDir.delete()
            }
        }
    }

    val saveLater = Gson().toJson(localThemeList)

    AppUtils.getSpManager().themeSavedLocal = saveLater

    //Remove item selected
    val unSelectedItems = state.items.orEmpty().toMutableList().filter { selectable -> selectable.state != SelectionState.SELECT }

    AppUtils.replySuccess(uiState, unSelectedItems)
}
