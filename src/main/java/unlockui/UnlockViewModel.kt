/*
 * Reads the clicked theme and the preview origin from saved state. A missing theme becomes an
 * empty ThemeInfo, while fromPreview stays null.
 */
package unlockui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import vn.fenvomex.battery5.domain.model.ThemeInfo

class UnlockViewModel (
    savedStateHandle: SavedStateHandle
): ViewModel() {
    val themeInfo: ThemeInfo = savedStateHandle.get<ThemeInfo>("CLICK_THEME")
        ?: ThemeInfo()
    val fromPreview: Boolean? = savedStateHandle.get<Boolean>("FROM_PREVIEW")
}
