package app.gallery

import android.content.Context
import app.gallery.model.SelectableItem
import app.gallery.state.GalleryState
import app.theme.ThemeManager
import app.util.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow

// The names the gallery code reads, over the members that hold them.

val ThemeManager.prefs get() = preferences
val ThemeManager.currentThemeKey get() = currentThemeIdKey
val ThemeManager.themeIdsKey get() = savedThemesKey
fun ThemeManager.getThemeIds(): List<String> = getSavedThemes()
fun ThemeManager.Companion.loadThemeInfo(context: Context) = getInstance(context)

fun AppUtils.Companion.toPlaceholder(resId: Int) = getDrawableRes(resId)

/** Publishes the gallery's new list; the header mode follows from the items. */
fun AppUtils.Companion.replySuccess(state: MutableStateFlow<GalleryState>, list: List<SelectableItem>) {
    state.value = GalleryState(list)
}
