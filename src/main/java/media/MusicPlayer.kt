package media

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import download.ThemeRepository

/**
 * Plays a theme's sound (a local file or a URL) on ExoPlayer, looping until paused. A URL of the
 * storage or media host goes where the theme server setting points (ThemeRepository.serverUrl).
 */
class MusicPlayer(context: Context) {
    val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        repeatMode = Player.REPEAT_MODE_ALL
    }

    fun setSource(path: String) {
        exoPlayer.setMediaItem(MediaItem.fromUri(ThemeRepository.serverUrl(path)))
        exoPlayer.prepare()
    }

    val player = playback.PlayerFacade(exoPlayer)

    fun playUrl(url: String) = setSource(url)
}
