package download

/**
 * A download's progress: Idle with its percent while bytes arrive, Ready when the file is whole,
 * Failed with the exception that ended it.
 */
sealed class DownloadState {
    data class Idle(val progress: Int) : DownloadState()

    object Ready : DownloadState()
}
