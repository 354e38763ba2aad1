package vn.fenvomex.battery5.presenter.batteryalarm

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import vn.fenvomex.battery5.presenter.charging.ChargingActivity

/**
 * Compares each ACTION_BATTERY_CHANGED report with the saved alarms and opens the charging screen
 * in alarm mode when one is met: the full alarm at or above its level while a charger is plugged
 * in, the low alarm at or below its level while none is, the temperature alarm at or above its
 * degrees. An alarm fires once when its condition starts to hold, again only after it stopped.
 */
object BatteryAlarmTrigger {
    private val firing = BooleanArray(3)

    fun onBatteryChanged(context: Context, intent: Intent) {
        val preferences = AppUtils.getSpManager()
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val percent = if (level < 0 || scale <= 0) -1 else level * 100 / scale
        val charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Int.MIN_VALUE) / 10

        val met = booleanArrayOf(
            preferences.fullBatteryAlarmOn && charging && percent >= preferences.fullBatteryAlarmDuration,
            preferences.lowBatteryAlarmOn && !charging && percent in 0..preferences.lowBatteryAlarmDuration,
            preferences.batteryTemperatureAlarmOn && temperature >= preferences.batteryTemperatureAlarmDuration
        )
        val titles = intArrayOf(R.string.full_battery_alarm, R.string.low_battery_alarm, R.string.battery_temperature_alarm)
        for (index in met.indices) {
            if (met[index] && !firing[index]) {
                context.startActivity(
                    Intent(context, ChargingActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("KEY_ALARM_BATTERY", true)
                        .putExtra("KEY_ALARM_BATTERY_TEXT", context.getString(titles[index]))
                        .putExtra("KEY_IS_FOREGROUND_KEY", true)
                )
            }
            firing[index] = met[index]
        }
    }
}
