package music

/** The charging screen's sound player. */
typealias AdError2 = media.MusicPlayer
