package target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import coil.dispose
import coil.target.Target
import kotlinx.coroutines.flow.update
import vn.fenvomex.battery5.presenter.preview.PreviewFragment

/**
 * Receives the theme's animation: shows it in the preview and starts it, after disposing the
 * thumbnail's request to the same view, so a thumbnail that arrives later cannot replace it.
 * Either way the preview counts as shown, so the loading dialog can close.
 */
class PreviewTargetCallback(private val fragment: PreviewFragment) : Target {
    override fun onSuccess(result: Drawable) {
        if (fragment.view == null) return
        fragment.binding.preview.dispose()
        fragment.binding.preview.setImageDrawable(result)
        (result as? Animatable)?.start()
        fragment.viewModel._uiState.update { it.copy(previewShow = true) }
    }

    override fun onError(error: Drawable?) {
        fragment.viewModel._uiState.update { it.copy(previewShow = true) }
    }
}
