/*
 * Holds the preview screen's download states and local file paths; every download starts as
 * Progress(0) with an empty path.
 */
package app.preview.download

import download.DownloadState

data class UiState(
    val previewShow: Boolean = false,
    val downloadSoundState: DownloadState = DownloadState.Progress(0),
    val downloadFontState: DownloadState = DownloadState.Progress(0),
    val downloadAnimationState: DownloadState = DownloadState.Progress(0),
    val soundPath: String = "",
    val fontPath: String = "",
    val animationPath: String = "",
)
