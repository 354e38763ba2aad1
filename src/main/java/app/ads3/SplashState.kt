package app.ads3

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/** Flags the splash ad callbacks set for the rest of the app. */
object SplashState {
    /** A splash full-screen ad failed to show. */
    @JvmField
    val lockLiveData = MutableLiveData<Boolean>()

    /** The interstitial after a theme click was closed. */
    @JvmField
    val adClosed = MutableLiveData<Boolean>()

    /** A splash full-screen ad ended (closed or failed to show). */
    @JvmField
    val adCompleted = MutableLiveData<Boolean>()

    /** The splash ad sequence is over. */
    @JvmField
    val splashFinished = AtomicBoolean(false)
}
