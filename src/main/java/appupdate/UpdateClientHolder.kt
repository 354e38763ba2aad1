package appupdate

import app.context.AppContextHolder
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/** The Play in-app update client of the running app, made on first use from the app's context. */
object UpdateClientHolder {
    @JvmStatic
    var updateClient: AppUpdateManager? = null
        get() {
            if (field == null) field = AppContextHolder.getContext()?.let { AppUpdateManagerFactory.create(it) }
            return field
        }
}

/** Asks Play whether an update is available (the answer MainActivity checks on resume). */
fun AppUpdateManager.fetchUpdateInfo(): Task<AppUpdateInfo>? = appUpdateInfo
