package appupdate

import com.google.android.play.core.appupdate.AppUpdateManager

/** The Play in-app update client of the running app, once MainActivity has made it. */
object UpdateClientHolder {
    @JvmStatic
    var updateClient: AppUpdateManager? = null
}
