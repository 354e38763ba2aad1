package vn.fenvomex.battery5.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import vn.fenvomex.battery5.presenter.batteryalarm.BatteryAlarmTrigger

/**
 * Reports each ACTION_BATTERY_CHANGED as (charging, level in percent). Charging means a charger
 * is plugged in.
 */
class BatteryStateReceiver(private val onBatteryChanged: (Pair<Boolean, Int>) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BATTERY_CHANGED) return
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val percent = if (level < 0 || scale <= 0) 0 else level * 100 / scale
        onBatteryChanged(Pair(plugged, percent))
        BatteryAlarmTrigger.onBatteryChanged(context, intent)
    }
}
