package download

/**
 * A download's state: Progress with its percent while bytes arrive, Ready when the file is whole,
 * Failed with the exception that ended it.
 */
sealed class DownloadState {
    data class Progress(val progress: Int) : DownloadState()

    object Ready : DownloadState()
}
