package home

import app.core.AppPreferences
import app.util.AppUtils
import splash.SplashState
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.presenter.home.HomeFragment
import kotlinx.coroutines.flow.first

// The names the home click handlers read, over the members that hold them.

val AppUtils.Companion.spManager get() = getSpManager()
val AppPreferences.enableI002 get() = isEnableI002State
val AppPreferences.isEnableAllAds get() = isEnableAllAdsState

/**
 * A free theme's click: once its gate has passed (ThemeClickHandler sets themeBusy), opens the
 * theme's preview and clears the flag for the next click.
 */
suspend fun HomeFragment.collectThemeState(theme: ThemeInfo) {
    SplashState.themeBusy.first { it }
    SplashState.themeBusy.value = false
    ThemeAction(this, theme, 0).invoke()
}
