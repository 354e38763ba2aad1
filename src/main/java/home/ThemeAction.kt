/*
 * Runs the step after a theme click: kind 0 opens the preview with the theme under THEME_INFO,
 * while other kinds collect the theme's state.
 */
package home

import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import kotlinx.coroutines.launch
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.presenter.home.HomeFragment

 class ThemeAction(private val fragment: HomeFragment, private val theme: ThemeInfo, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.navigate(R.id.previewFragment, bundleOf("THEME_INFO" to theme))
            }
            else -> {
                // Launched in the view lifecycle scope, so it stops when the view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch { collectThemeWhenResumed(fragment, theme) }
            }
        }
    }
}
