package events

import androidx.lifecycle.MutableLiveData

/** The start's progress: whether the remote config has been fetched in this process. */
object SplashEvents {
    val configFetched = MutableLiveData(false)
}
