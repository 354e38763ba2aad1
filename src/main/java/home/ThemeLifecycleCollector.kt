/*
 * Runs collectThemeState whenever the fragment's view is resumed, cancelling it below RESUMED and
 * restarting it on the next resume.
 */
package home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.presenter.home.HomeFragment

suspend fun collectThemeWhenResumed(fragment: HomeFragment, theme: ThemeInfo) {
    fragment.viewLifecycleOwner.lifecycle
        .repeatOnLifecycle(Lifecycle.State.RESUMED) { fragment.collectThemeState(theme) }
}
