package vn.fenvomex.battery5.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.AppUtils
import network.NetworkState

/** On each connectivity change, publishes whether the device can reach the internet. */
class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        NetworkState.connection.value = AppUtils.isNetworkValidated(context)
    }
}
