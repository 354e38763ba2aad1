/*
 * Links one font download to PreviewViewModel._uiState. Each change writes the download state and
 * fontPath together in a single update, so the two always agree.
 */
package app.preview.download

import download.DownloadState
import download.Failed
import kotlinx.coroutines.flow.update

/**
 * 字体下载状态处理：下载完成时写入字体路径，失败时清空字体路径。
 */
class FontDownloadCollector(private val viewModel: PreviewViewModel, private val fontPath: String) {
    /**
     * fontPath is fixed at construction. Only Ready and Failed change uiState.
     */
    suspend fun emit(downloadState: DownloadState) {
        if (downloadState == DownloadState.Ready) {
            // update reruns its lambda if the state changed at the same time, so the copy always
            // starts from the latest state.
            viewModel._uiState.update { state ->
                state.copy(
                    downloadFontState = DownloadState.Ready,
                    fontPath = fontPath
                )
            }

        } else if (downloadState is Failed) {
            viewModel._uiState.update { state -> state.copy(downloadFontState = downloadState, fontPath = "") }
        }
    }
}
