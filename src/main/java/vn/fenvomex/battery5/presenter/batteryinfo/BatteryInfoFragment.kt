package vn.fenvomex.battery5.presenter.batteryinfo

import adstate.LoadNewAd
import adstate.ShowCachedAd
import ads.AdManager
import ads.AdPlacementType
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.binding.BatteryInfoBinding
import app.ui.base.BaseMediaFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dagger.hilt.android.AndroidEntryPoint
import tracking.Analytics
import util.getSpManager
import util.setDebouncedClickListener
import vn.fenvomex.battery5.presenter.charging.ChargingActivity

/** The battery information behind Home's battery banner: each row follows the battery's state. */
@AndroidEntryPoint
class BatteryInfoFragment : BaseMediaFragment<BatteryInfoBinding>(R.layout.battery_info_fragment) {

    /** ACTION_BATTERY_CHANGED is sticky: registered, it hands over the current state, then each change. */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = showBattery(intent)
    }

    /** Home preloads this screen's placement; a cached ad shows at once, else one is requested. */
    private val adManager by lazy {
        AdManager(requireActivity(), AdPlacementType.BATTERY_INFO, this,
            { binding.adContainer }, { binding.includedNative.shimmerContainerBanner })
    }

    override fun setupViews() {
        // Logged once for as long as preferences persist, as Main does with launch_home.
        if (!getSpManager().isTrackingBatteryInfo) {
            Analytics.log(null, "launch_battery_info")
            getSpManager().isTrackingBatteryInfo = true
        }
        // statusIcon is the bar's back button (back_btn).
        binding.statusIcon.setDebouncedClickListener { navigateToHome() }
        binding.capacityInfo.info =
            getString(R.string.battery_capacity_value, ChargingActivity.readBatteryCapacity(requireContext()))
        val cachedAd = adManager.controller().cachedAd
        if (cachedAd != null) {
            adManager.controller().dispatch(ShowCachedAd(cachedAd))
        } else {
            adManager.controller().dispatch(LoadNewAd)
        }
    }

    override fun onStart() {
        super.onStart()
        requireContext().registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onStop() {
        requireContext().unregisterReceiver(batteryReceiver)
        super.onStop()
    }

    private fun showBattery(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        binding.includedBattery.batteryText.text = "${if (level < 0 || scale <= 0) 0 else level * 100 / scale} %"
        // The temperature comes in tenths of a degree, the voltage in millivolts.
        binding.temperatureInfo.info =
            getString(R.string.battery_temperature_value, intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f)
        binding.voltageInfo.info =
            getString(R.string.battery_voltage_value, intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0))
        binding.healthInfo.info = getString(
            when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
                BatteryManager.BATTERY_HEALTH_GOOD -> R.string.health_good
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> R.string.health_overheat
                BatteryManager.BATTERY_HEALTH_DEAD -> R.string.health_dead
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> R.string.health_over_voltage
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> R.string.health_failure
                BatteryManager.BATTERY_HEALTH_COLD -> R.string.health_cold
                else -> R.string.unknown
            }
        )
        binding.typeInfo.info = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: getString(R.string.unknown)
        binding.chargingTypeInfo.info = getString(
            when (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
                BatteryManager.BATTERY_PLUGGED_AC -> R.string.plugged_ac
                BatteryManager.BATTERY_PLUGGED_USB -> R.string.plugged_usb
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> R.string.plugged_wireless
                BatteryManager.BATTERY_PLUGGED_DOCK -> R.string.plugged_dock
                else -> R.string.unplugged
            }
        )
    }
}
