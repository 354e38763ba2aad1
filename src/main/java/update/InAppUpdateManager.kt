package update

import android.app.Activity
import appupdate.UpdateClientHolder
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.lang.ref.WeakReference

/**
 * The in-app update setting: updateType "force_update" asks for an immediate update, anything else
 * ("off_pop_up_update") for a flexible one; priority is the lowest update priority that is offered.
 */
class InAppUpdateManager {
    var updateType: String = "off_pop_up_update"
    var priority: Int = 1
    var activityRef: WeakReference<Activity>? = null

    // The same settings under the names the splash writes them with (popup.PopupConfig).
    var style: String
        get() = updateType
        set(value) { updateType = value }
    var position: Int
        get() = priority
        set(value) { priority = value }
    var showOnResume: Boolean = false

    /** Starts Play's update flow (result code 1000) when an update of the wanted type is available. */
    fun startUpdateFlow(activity: Activity, onStarted: () -> Unit) {
        activityRef = WeakReference(activity)
        val client = UpdateClientHolder.updateClient ?: return
        val type = if (updateType == "force_update") AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        client.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.updatePriority() >= priority && info.isUpdateTypeAllowed(type)
            ) {
                client.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(type), 1000)
                onStarted()
            }
        }
    }

    companion object {
        @JvmStatic
        var instance: InAppUpdateManager? = null
    }
}
