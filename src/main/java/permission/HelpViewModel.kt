package permission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/** The Help screen's permission states: overlay ("display over other apps") and battery optimisation. */
class HelpViewModel : ViewModel() {
    val overlayState = MutableLiveData(false)

    /** True while the app is exempt from battery optimisation. */
    val batteryState = MutableLiveData(false)

    /** Both states together, for the views that show them. */
    val statusState: LiveData<HelpStatus> = MediatorLiveData<HelpStatus>().apply {
        val update = Observer<Boolean> { value = HelpStatus(overlayState.value == true, batteryState.value == true) }
        addSource(overlayState, update)
        addSource(batteryState, update)
    }
}

data class HelpStatus(val overlayGranted: Boolean, val batteryOptimizationIgnored: Boolean)
