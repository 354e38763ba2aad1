/*
 * Dispatches the preview screen's actions, with one listener per fixed index chosen at
 * construction. Indexes 0 and 4 navigate back (0 goes to the alarm screen instead when flagged), 2
 * opens a duplicate preview and 3 toggles zoom. Index 1 downloads the theme animation into the
 * view model's UI state once overlay permission exists. Any other index acts as a completion
 * callback: PreviewLifecycleCollector passes index 5 to the theme image download, and a true
 * result saves the theme id and runs PreviewActionRunnable(5) on the UI thread.
 */
package app.preview.download

import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.binding.PreviewBindingBase
import app.main.callbacks.PreviewActionRunnable
import app.theme.StorageUtils
import app.theme.ThemeManager
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.gson.Gson
import download.DownloadState
import download.Failed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.presenter.preview.PreviewFragment

/**
 * 预览页面的点击与回调处理器，按 caseIndex 分派到对应操作。
 */
class PreviewClickListener(private val caseIndex: Int, private val previewFragment: PreviewFragment) : (Any?) -> Unit {
    /**
     * caseIndex picks the action. Only the fallback branch reads arg, and it must be a Boolean
     * there, so the cast cannot fail.
     */
    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                // Missing arguments or a missing flag count as false, so plain back navigation is
                // the default.
                val isAlarm = previewFragment.arguments?.getBoolean("IS_PREVIEW_ALARM") == true
                if (isAlarm) {
                    previewFragment.navigate(R.id.batteryAlarmFragment)
                } else {
                    previewFragment.navigateUp()
                }
            }

            1 -> {
                val mainActivity = previewFragment.mainActivity
                when {
                    // Without overlay permission no download starts; only the permission request
                    // is made.
                    Settings.canDrawOverlays(mainActivity) -> {
                        with(previewFragment.loadingDialog) {
                            // Calling show on a dialog that is already added would throw, so
                            // repeated taps keep the visible dialog.
                            if (!isAdded) {
                                show(previewFragment.childFragmentManager, "LoadingDialogFragment")
                            }
                        }
                        val viewModel = previewFragment.viewModel
                        val theme: ThemeInfo = viewModel.theme
                        val animationUrl = theme.animationUrl.orEmpty()

                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            val animationPath = StorageUtils.getAudioPath("animation")
                            // Progress emissions fall through untouched; only Ready and Failed
                            // change the UI state, which PreviewLifecycleCollector reacts to.
                            viewModel.repository.download(animationUrl, animationPath).collectLatest {
                                if (it == DownloadState.Ready) {
                                    // A URL ending in .gif stores the remote URL itself, e.g.
                                    // "a.gif"; any other extension, e.g. "a.json", stores the
                                    // downloaded local path.
                                    viewModel._uiState.update { state -> state.copy(downloadAnimationState = DownloadState.Ready, animationPath = when(animationUrl.substringAfterLast('.')){"gif"-> animationUrl else -> animationPath}) }

                                } else if (it is Failed) {
                                    // An empty path makes the collector keep the theme's original
                                    // animation URL.
                                    viewModel._uiState.update { state -> state.copy(downloadAnimationState = it, animationPath = "") }
                                }
                            }
                        }
                    }

                    else -> {
                        previewFragment.overlayHelper.requestOverlayPermission(previewFragment)
                    }
                }
            }

            2 -> {
                val theme = previewFragment.viewModel.theme
                with(previewFragment) {
                    navigate(
                        R.id.previewDupFragment,
                        bundleOf("THEME_INFO" to theme, "IS_PREVIEW" to true)
                    )
                }
            }

            3 -> {
                with(previewFragment) {
                    // Each tap flips the flag, so the scale goes 1 → 1.5 → 1 on both axes.
                    isZoomed = !isZoomed
                    (binding as PreviewBindingBase).apply {
                        if (isZoomed) {
                            preview.scaleX = 1.5f
                            preview.scaleY = 1.5f
                        } else {
                            preview.scaleX = 1f
                            preview.scaleY = 1f
                        }
                    }
                }
            }

            4 -> {
                previewFragment.navigateUp()
            }

            else -> {
                val isSet = arg as Boolean
                if (isSet) {
                    val themeManager = ThemeManager.getInstance(previewFragment.requireContext())
                    val themeId = previewFragment.viewModel.themeInfo.id
                    val themeIds = themeManager.getSavedThemes().toMutableList()
                    // Each id is appended only once; a theme already in the list, or one with a
                    // null id, leaves the stored JSON unchanged.
                    if (!themeIds.contains(themeId) && themeId != null) {
                        themeIds.add(themeId)
                        // 已下载主题的 id 列表以 JSON 形式保存
                        val json = Gson().toJson(themeIds)
                        themeManager.preferences.edit().putString(themeManager.savedThemesKey, json).apply()
                    }
                    AppUtils.getSpManager().also {
                        // This stores viewModel.theme, while the collector writes the local paths
                        // into viewModel.themeInfo.
                        it.updateThemeInfo(previewFragment.viewModel.theme)
                    }
                    // runOnUiThread runs the runnable at once when already on the main thread and
                    // posts it otherwise, so this callback may arrive on any thread.
                    previewFragment.requireActivity().runOnUiThread(PreviewActionRunnable(5, previewFragment))

                }
            }
        }
    }
}
