/*
 * A no-argument function object whose flag picks one action for the unlock screen: build a native
 * ad controller, open the duration or closing-method bottom sheet, or start applying the selected
 * theme. The theme path shows the loading dialog, logs an event, then starts the image download
 * with UnlockCallback flag 0, which later dismisses that dialog and saves the theme.
 */
package unlockui

import analytics.Analytics
import app.theme.ThemeManager
import dialogs.ClosingMethodSheet
import dialogs.DurationSheet
import nativeads.NativeAdController
import vn.fenvomex.battery5.presenter.unlock.UnlockFragment

class UnlockAction(
    val fragment: UnlockFragment,
    val flag: Int = 0
): () -> Any
{
    /**
     * Flag 0 returns the screen's native ad controller; every other flag returns Unit after its side
     * effects.
     */
    override fun invoke(): Any {
        when (flag) {
            0 -> {
                return NativeAdController(fragment.mainActivity)
            }
            1 -> {
                DurationSheet().show(fragment.requireActivity().supportFragmentManager, "duration bottom sheet")
                return Unit
            }
            2 -> {
                ClosingMethodSheet().show(fragment.requireActivity().supportFragmentManager, "select closing bottom sheet")
                return Unit
            }
            else -> {
                // The isAdded check stops a repeated tap from showing the same dialog fragment
                // twice. With no attached activity, the dialog is skipped but the download still
                // starts.
                if (!fragment.loadingDialog.isAdded)
                    fragment.activity?.supportFragmentManager
                        ?.let {
                            fragment.loadingDialog.show(it, "loading_dialog")
                        }


                // The event name appends the theme id, so id 7 gives applytheme_7 and a null id
                // gives applytheme_null.
                Analytics.logEvent(
                    null, "applytheme_" + fragment.viewModel.themeInfo.id
                )
                ThemeManager.getInstance(fragment.requireContext())
                    .downloadThemeImages(
                        fragment.viewModel.themeInfo, UnlockCallback(fragment)
                    )
                return Unit
            }
        }
    }

}
