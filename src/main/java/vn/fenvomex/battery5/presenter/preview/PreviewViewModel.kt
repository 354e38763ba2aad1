/*
 * Holds the preview screen's state. It starts with no click, all three PreviewSlot positions at 0
 * and empty image URLs. It also keeps the theme passed under THEME_INFO, or an empty ThemeInfo
 * when none is given. currentTheme begins as that theme and can be reassigned.
 */
package vn.fenvomex.battery5.presenter.preview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import previewstate.PreviewState
import themepreview.PreviewService
import themepreview.PreviewSlot
import vn.fenvomex.battery5.domain.model.ThemeInfo

class PreviewViewModel(
    private val service: PreviewService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val mutableState = MutableStateFlow(
        PreviewState(
            isClickOn = false,
            currentPosition = PreviewSlot(0),
            previousPosition = PreviewSlot(0),
            nextPosition = PreviewSlot(0),
            imageUrlMiddle = "",
            imageUrlAfter = "",
            imageUrlBefore = "",
        )
    )
    /**
     * This is the mutable flow itself, so callers can also write to it.
     */
    val state = mutableState

    val initialTheme = savedStateHandle.get<ThemeInfo>("THEME_INFO") ?: ThemeInfo()

    val title = ""

    var currentTheme: ThemeInfo = initialTheme
}
