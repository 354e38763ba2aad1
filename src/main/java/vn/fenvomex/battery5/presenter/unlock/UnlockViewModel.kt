/*
 * Reads the clicked theme and the from-preview flag from saved state. The theme defaults to an
 * empty ThemeInfo, while the flag stays null when it is absent.
 */
package vn.fenvomex.battery5.presenter.unlock

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import vn.fenvomex.battery5.domain.model.ThemeInfo

class UnlockViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val clickedTheme: ThemeInfo = savedStateHandle["CLICK_THEME"] ?: ThemeInfo()
    val fromPreview: Boolean? = savedStateHandle["FROM_PREVIEW"]
}
