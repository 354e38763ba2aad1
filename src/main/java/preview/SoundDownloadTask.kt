/*
 * Invoked like a suspend function taking a CoroutineScope, which it leaves unused, and suspends
 * until the download flow completes; only the Ready and Failed states change the view model's
 * state, so any other state leaves it as it was.
 */
package preview

import app.preview.download.PreviewViewModel
import app.theme.StorageUtils
import download.DownloadState
import download.Failed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Downloads the theme's sound into the cache; Ready gives its path, Failed an empty one.
 */
class SoundDownloadTask(private val viewModel: PreviewViewModel, private val soundUrl: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val path = StorageUtils.getAudioPath("sound")
        viewModel.repository.download(soundUrl, path).collect {
            if (it == DownloadState.Ready) {
                // copy keeps every other field of the state as it is.
                viewModel._uiState.update { state -> state.copy(downloadSoundState = it, soundPath = path) }
            } else if (it is Failed) {
                viewModel._uiState.update { state -> state.copy(downloadSoundState = it, soundPath = "") }
            }
        }
    }
}
