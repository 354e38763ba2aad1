/*
 * Invoked like a suspend function taking a CoroutineScope, which it leaves unused; it suspends
 * until the repository's download flow completes.
 */
package preview

import app.preview.download.FontDownloadCollector
import app.preview.download.PreviewViewModel
import app.theme.StorageUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads the theme's font into the cache and reports it through FontDownloadCollector.
 */
class FontDownloadTask(private val viewModel: PreviewViewModel, private val fontUrl: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val path = StorageUtils.getAudioPath("font")
        // The collector gets the same path the file is written to.
        val reset = FontDownloadCollector(viewModel, path)
        viewModel.repository.download(fontUrl, path).collect { reset.emit(it) }
    }
}
