/*
 * A one-argument callback whose flag picks its role on the unlock screen: finish a theme download,
 * open the animation dialog or request overlay permission, show the preview controls again, or
 * toggle preview zoom. Flag 0 is the completion handler that UnlockAction passes to
 * downloadThemeImages. It stores the theme among the saved themes and as the current theme, then
 * runs PreviewActionRunnable with 12 on the UI thread. Flag 2 makes visible the four views that
 * UnlockClickListener's other branch sets to GONE.
 */
package unlockui

import android.provider.Settings
import android.view.View
import app.main.callbacks.PreviewActionRunnable
import app.theme.ThemeManager
import app.util.AppUtils
import com.google.gson.Gson
import vn.fenvomex.battery5.presenter.unlock.UnlockFragment

/**
 * Flag selects the role. For flag 0 value must be a Boolean, for every other flag a View; any other
 * type throws ClassCastException.
 */
class UnlockCallback(
    val fragment: UnlockFragment,
    val flag: Int = 0
) :
    (Any) -> Unit {
    override fun invoke(value: Any) {
        when (flag) {

            0 -> {
                val isSuccess = value as Boolean
                // The download is over, done or not: the loading dialog that UnlockAction showed goes.
                fragment.activity?.runOnUiThread { fragment.loadingDialog.dismissAllowingStateLoss() }
                // On failure or a null id, nothing is stored and no preview action runs.
                if (isSuccess && fragment.viewModel.themeInfo.id != null) {
                    val themeManager =
                        ThemeManager.getInstance(fragment.requireContext())
                    val themeId = fragment.viewModel.themeInfo.id
                    // Remember the theme in the stored list of saved theme ids
                    val savedThemes = themeManager.getSavedThemes().toMutableList()
                    // Saved themes are kept as a JSON array of ids in preferences. An id already
                    // in the list is not added again, so this path adds no duplicates.
                    if (!savedThemes.contains(themeId) && themeId != null) {
                        savedThemes.add(themeId)
                        val json = Gson().toJson(savedThemes)
                        themeManager.preferences.edit().putString(themeManager.savedThemesKey, json).apply()
                    }

                    AppUtils.getSpManager().updateThemeInfo(fragment.viewModel.themeInfo)
                    val currentThemeManager =
                        ThemeManager.getInstance(fragment.requireContext())
                    // The !! relies on the id already checked as non-null above.
                    val currentThemeId = fragment.viewModel.themeInfo.id!!
                    currentThemeManager.preferences.edit()
                        .putString(currentThemeManager.currentThemeIdKey, currentThemeId).apply()
                    fragment.requireActivity().runOnUiThread(
                        PreviewActionRunnable(12, fragment)
                    )
                }
            }

            1 -> {
                val view = value as View
                // The animation dialog needs permission to draw over other apps. Without it, this
                // tap only starts the permission request and shows no dialog.
                if (Settings.canDrawOverlays(fragment.mainActivity)) {
                    if (!fragment.animationDialog.isAdded)
                        fragment.animationDialog.show(fragment.requireActivity().supportFragmentManager, "set animation dialog")
                }
                else {
                    fragment.overlayHelper.requestOverlayPermission(fragment)
                }
            }
            2 -> {
                val view = value as View
                fragment.requireBinding().navBar.visibility = View.VISIBLE
                fragment.requireBinding().previewBtn.visibility = View.VISIBLE
                fragment.requireBinding().ivZoom.visibility = View.VISIBLE
                fragment.requireBinding().frAds.visibility = View.VISIBLE

            }
            else -> {
                // Each call flips the state, so successive taps alternate between 1.5x and normal
                // scale.
                val view = value as View
                // Toggle the zoomed state of the preview
                fragment.isZoomed = !fragment.isZoomed

                if (fragment.isZoomed) {
                    fragment.requireBinding().preview.scaleX = 1.5f
                    fragment.requireBinding().preview.scaleY = 1.5f
                }
                else {
                    fragment.requireBinding().preview.scaleX = 1f
                    fragment.requireBinding().preview.scaleY = 1f
                }

            }
        }
    }


}
