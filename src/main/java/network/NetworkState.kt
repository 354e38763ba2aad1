package network

import androidx.lifecycle.MutableLiveData

/** Whether the device is connected, as NetworkReceiver last saw it (null before any change). */
object NetworkState {
    val connection = MutableLiveData<Boolean?>()
}
