package apicompat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Calls that exist only on newer Android releases, kept apart from the callers' version checks. */
object ApiCompat {
    /** A high-importance channel named after its id, so its notifications can pop up. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(id: String): NotificationChannel =
        NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH)
}
