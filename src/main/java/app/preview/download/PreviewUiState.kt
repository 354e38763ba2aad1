package app.preview.download

import download.DownloadIdle
import download.DownloadState

/**
 * All downloads start idle. An empty path means that file is not available.
 */
data class UiState(
    val previewShow: Boolean = false,
    val downloadSoundState: DownloadState = DownloadIdle,
    val downloadFontState: DownloadState = DownloadIdle,
    val downloadAnimationState: DownloadState = DownloadIdle,
    val soundPath: String = "",
    val fontPath: String = "",
    val animationPath: String = "",
)
