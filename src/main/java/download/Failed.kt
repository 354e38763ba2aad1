/*
 * Download state emitted when a download throws, holding the caught exception.
 */
package download

data class Failed(val error: Exception?) : DownloadState()
