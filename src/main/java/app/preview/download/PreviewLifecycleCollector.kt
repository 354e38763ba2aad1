/*
 * Watches the preview view model's UI state while the fragment's view is at least STARTED, and
 * turns finished downloads into theme data. Sound and font results rewrite themeInfo with local
 * paths. The loading dialog is dismissed once neither of those two downloads is still in progress.
 * When the animation download leaves Progress, the font and sound files are copied into the
 * theme's folder, and the theme images are downloaded with PreviewClickListener(5) as the
 * completion callback.
 */
package app.preview.download

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.theme.StorageUtils
import app.theme.ThemeManager
import download.DownloadState
import kotlinx.coroutines.flow.collectLatest
import vn.fenvomex.battery5.presenter.preview.PreviewFragment
import java.io.File

/**
 * 在视图生命周期处于 STARTED 期间收集 uiState，并根据各下载状态更新主题信息。
 */
class PreviewLifecycleCollector(private val previewFragment: PreviewFragment) {
    suspend fun run() {
        // The block is cancelled when the view drops below STARTED and restarted when it returns.
        previewFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

            // collectLatest cancels the handling of an older state when a newer one arrives.
            previewFragment.viewModel.uiState.collectLatest { state ->
                val vm = previewFragment.viewModel
                // Both downloads must have reached Ready or Failed; the initial Progress(0)
                // defaults keep the dialog up until then.
                if (state.downloadSoundState !is DownloadState.Progress && state.downloadFontState !is DownloadState.Progress) {
                    if (state.previewShow) {
                        previewFragment.loadingDialog.dismiss()
                    }
                }
                if (state.downloadSoundState == DownloadState.Ready) {
                    val currentThemeInfo = vm.themeInfo
                    vm.themeInfo = currentThemeInfo.copy(
                        soundUrl = state.soundPath,
                    )
                    previewFragment.loadingDialog.dismiss()

                }
                // The font is applied only while vm.fontPath is still empty and the state holds a
                // non-empty path.
                if (state.downloadFontState == DownloadState.Ready && state.fontPath.isNotEmpty() && vm.fontPath.isEmpty()) {
                    vm.themeInfo = vm.themeInfo.copy(
                        fontFamily = state.fontPath,
                    )
                }
                // Any non-idle animation state triggers this, Failed included, and in that case
                // animationPath is "" and the theme keeps its remote animation. It runs again on
                // every later emission.
                if (state.downloadAnimationState !is DownloadState.Progress) {

                    val currentThemeInfo = vm.themeInfo
                    vm.themeInfo = currentThemeInfo.copy(
                        animationUrl = state.animationPath.ifEmpty { currentThemeInfo.animationUrl },
                    )
                    val fontPath = state.fontPath
                    val soundPath = state.soundPath
                    val themeId = vm.themeInfo.id
                    if (themeId != null) {
                        val themeManager = ThemeManager.getInstance(previewFragment.requireContext())
                        val themesDir = File(themeManager.context.filesDir, "themes")
                        // Files go to filesDir/themes/<themeId>/font.ttf and sound.mp3, e.g. id
                        // "t1" gives themes/t1/font.ttf.
                        val themeFolder = File(themesDir, themeId)

                        themesDir.mkdirs()
                        themeFolder.mkdirs()

                        val fontDest = File(themeFolder, "font.ttf")
                        val soundDest = File(themeFolder, "sound.mp3")

                        StorageUtils.copyFile(fontPath, fontDest.toString())

                        StorageUtils.copyFile(soundPath, soundDest.toString())


                        ThemeManager.getInstance(previewFragment.mainActivity)
                            .downloadThemeImages(vm.themeInfo, PreviewClickListener(5, previewFragment))
                    }
                }
            }

        }
    }
}
