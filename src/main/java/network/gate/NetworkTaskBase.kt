/*
 * Base for activity-bound tasks that may run only when allowed and online. isReady combines the
 * config switch and the ads check with the current connectivity. Construction registers a
 * lifecycle observer that receives this task. Subclasses share the cancelled flag, the enabled
 * switch, the lifecycle event flow and the logging helpers.
 */
package network.gate

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.AdsHelper
import app.observers.SwitchLifecycleObserver
import app.request.RequestManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

abstract class NetworkTaskBase(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val config: NetworkTaskConfig
) {

    /**
     * Defaults to the activity's class name and is prefixed to every log line.
     */
    var tag: String = activity::class.java.simpleName

    val cancelled: AtomicBoolean = AtomicBoolean()
    var enabled: Boolean = true

    /**
     * Starts at ON_ANY rather than null.
     */
    val flow: MutableStateFlow<Lifecycle.Event?> = MutableStateFlow(Lifecycle.Event.ON_ANY)

    init {
        lifecycleOwner.lifecycle.addObserver(SwitchLifecycleObserver(2, this))
    }

    fun isReady(): Boolean {
        // The permission check runs first, so the connectivity query is skipped when the task is
        // not allowed.
        return isAllowed() && isNetworkConnected()
    }

    fun isAllowed(): Boolean {
        return RequestManager.getInstance().run {
            return@run config.isEnabled() && AdsHelper.canShowAds(activity)
        }
    }

    fun isNetworkConnected(): Boolean {
        // Any failure while querying the connectivity service counts as offline.
        val info: NetworkInfo? =
            activity.run {
                runCatching {
                    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                }.getOrNull()
            }
        return info?.isConnected == true
    }

    fun logSkipped(message: String) {
        log("$message not execute because has called cancel()")
    }

    fun log(message: String) {
        Log.d(javaClass.simpleName, "$tag: $message")
    }

}
