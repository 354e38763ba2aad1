package playback

import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer

/**
 * ExoPlayer's play/pause in the steps the charging screen takes: the thread check, the audio focus
 * command (1 play, -1 do not play) and applying play-when-ready.
 */
class PlayerFacade(private val exoPlayer: ExoPlayer) {
    val core get() = this
    val focusManager get() = this

    fun ensureAppThread() = check(Looper.myLooper() == exoPlayer.applicationLooper) { "Player accessed on the wrong thread" }

    fun verifyAppThread() = ensureAppThread()

    fun playbackState(): Int = exoPlayer.playbackState

    fun requestFocus(playbackState: Int, playWhenReady: Boolean): Int = if (playWhenReady) 1 else -1

    fun applyPlayWhenReady(command: Int, reason: Int, playWhenReady: Boolean) {
        exoPlayer.playWhenReady = playWhenReady && command != -1
    }
}
