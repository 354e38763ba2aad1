package app.main.callbacks

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import vn.fenvomex.battery5.presenter.preview.PreviewFragment
import vn.fenvomex.battery5.presenter.unlock.UnlockFragment

/**
 * Runs on the main thread once a theme is stored. Kind 5 (preview, after download): the apply
 * screen for that theme. Kind 12 (apply screen, after "set animation"): the result screen. Each
 * closes the loading dialog first and moves on only from the screen that asked.
 */
class PreviewActionRunnable(private val kind: Int, private val fragment: Fragment) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val current = fragment.findNavController().currentDestination?.id
        when (kind) {
            5 -> {
                val preview = fragment as PreviewFragment
                if (preview.loadingDialog.isAdded) preview.loadingDialog.dismissAllowingStateLoss()
                if (current == R.id.previewFragment) {
                    fragment.findNavController().navigate(
                        R.id.unlockFragment,
                        bundleOf("CLICK_THEME" to preview.viewModel.themeInfo, "FROM_PREVIEW" to true)
                    )
                }
            }
            12 -> {
                val unlock = fragment as UnlockFragment
                if (unlock.loadingDialog.isAdded) unlock.loadingDialog.dismissAllowingStateLoss()
                if (current == R.id.unlockFragment) fragment.findNavController().navigate(R.id.resultFragment)
            }
        }
    }
}
