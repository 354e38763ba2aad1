package vn.fenvomex.battery5.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import vn.fenvomex.battery5.presenter.batterycharger.AnimationChargerActivity

/**
 * On POWER_CONNECTED opens the charging screen (through AnimationChargerActivity). Unplugging is
 * seen by the charging screen itself, from the battery state.
 */
class ChargerStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_POWER_CONNECTED) {
            context.startActivity(
                Intent(context, AnimationChargerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
