/*
 * Shows three alarm rows (full battery, low battery, temperature), each with a switch, a seek bar
 * threshold and a preview link, and keeps them in step with the values in the shared preferences
 * manager. setupListeners attaches every listener first and only then loads the saved values into
 * the views. Setting the switches and seek bars therefore fires those listeners, which write the
 * same values back, except for the temperature threshold, which is saved only while the fragment
 * is resumed. The banner ad is loaded once per fragment instance, and the preview links open the
 * alarm preview only on a network that isWeakNetwork does not report as weak.
 */
package vn.fenvomex.battery5.presenter.batteryalarm

import adconfig.ADS_HOME_BANNER
import ads.AdManager
import android.widget.SeekBar
import androidx.core.os.bundleOf
import app.ui.base.BaseMediaFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TripleIncludedBaseBinding
import download.RemoteConfigLoader
import kotlin.math.min
import app.util.AppUtils
import util.setDebouncedClickListener

@AndroidEntryPoint
class BatteryAlarmFragment :
    BaseMediaFragment<TripleIncludedBaseBinding>(
        R.layout.battery_alarm_fragment
    ) {
    /**
     * Keeps loadAd to one call per fragment instance, even if setupListeners runs again for a new
     * view.
     */
    private var isAdsLoaded = false

    override fun setupListeners() {
        // Each switch change is saved at once. This includes the programmatic isChecked set
        // further down, which writes back a value that is already stored.
        binding.layoutFullBattery.switchView.setOnCheckedChangeListener { _, value ->
            AppUtils.getSpManager().apply {
                fullBatteryAlarmOn = value
            }
        }
        binding.layoutLowBattery.switchView.setOnCheckedChangeListener { _, value ->
            AppUtils.getSpManager().apply {
                lowBatteryAlarmOn = value
            }
        }
        binding.layoutTemperature.switchView.setOnCheckedChangeListener { _, value ->
            AppUtils.getSpManager().apply {
                batteryTemperatureAlarmOn = value
            }
        }
        // These listeners update the label, capped at 100, and save the threshold.
        binding.layoutFullBattery.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // With max 100 on the battery bars, the cap changes nothing for those bars. A
                // stored value of 80 shows as "80%" and is saved as 80.
                val shownValue =
                    min(progress, 100)
                binding.layoutFullBattery.value.text = "${shownValue}%"
                AppUtils.getSpManager().fullBatteryAlarmDuration = shownValue
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.layoutLowBattery.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                val shownValue =
                    min(progress, 100)
                binding.layoutLowBattery.value.text = "${shownValue}%"
                AppUtils.getSpManager().lowBatteryAlarmDuration = shownValue
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.layoutTemperature.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                val shownValue =
                    min(progress, 100)
                binding.layoutTemperature.value.text = "${shownValue}℃"
                // Not while setupListeners runs: seekBar.max = 70 reports progress 0 before the
                // saved value is read back.
                if (isResumed) AppUtils.getSpManager().batteryTemperatureAlarmDuration = shownValue
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // All three rows open the same preview through openPreview, and the debounced listener
        // keeps a quick double tap from navigating twice.
        binding.layoutFullBattery.llPreview.setDebouncedClickListener {
            openPreview()
        }

        binding.layoutLowBattery.llPreview.setDebouncedClickListener {
            openPreview()
        }
        binding.layoutTemperature.llPreview.setDebouncedClickListener {
            openPreview()

        }
        // Each row's saved state is loaded here, after its listeners are attached. Setting
        // progress fires onProgressChanged, so a stored 90 sets the label to "90%" and saves 90
        // again.
        binding.layoutFullBattery.apply {
            icon.setImageResource(R.drawable.ic_alarm_80)
            title.text = AppUtils.getStringOrEmpty(R.string.full_battery_alarm, getMainActivity())
            value.text =
                "${AppUtils.getSpManager().fullBatteryAlarmDuration.toString()}%"

            switchView.isChecked =
                AppUtils.getSpManager().fullBatteryAlarmOn
            // max is set before progress, so the stored value is applied against the intended
            // range and not an older one.
            seekBar.max = 100
            seekBar.progress =
                AppUtils.getSpManager().fullBatteryAlarmDuration
        }
        binding.layoutLowBattery.apply {
            icon.setImageResource(R.drawable.ic_alarm_20)
            title.text = AppUtils.getStringOrEmpty(R.string.low_battery_alarm, getMainActivity())
            value.text =
                "${AppUtils.getSpManager().lowBatteryAlarmDuration.toString()}%"

            switchView.isChecked =
                AppUtils.getSpManager().lowBatteryAlarmOn
            seekBar.max = 100
            seekBar.progress =
                AppUtils.getSpManager().lowBatteryAlarmDuration
        }
        binding.layoutTemperature.apply {
            icon.setImageResource(R.drawable.ic_alarm_40)
            title.text =
                AppUtils.getStringOrEmpty(R.string.battery_temperature_alarm, getMainActivity())
            value.text =
                "${AppUtils.getSpManager().batteryTemperatureAlarmDuration.toString()}℃"

            switchView.isChecked =
                AppUtils.getSpManager().batteryTemperatureAlarmOn
            // A stored temperature above 70 is clamped by the bar. For 85, progress becomes 70 and
            // the label shows "70℃", while the stored 85 stays because the fragment is not resumed
            // here.
            seekBar.max = 70
            seekBar.progress =
                AppUtils.getSpManager().batteryTemperatureAlarmDuration
        }

        // The container and the shimmer view are set on each call, since they belong to the
        // current view binding, while the load itself runs once.
        adManager.setAdContainer(binding.frAds)
        adManager.setShimmerView(binding.nativeAd.shimmerContainerBanner)
        if (!isAdsLoaded) {
            adManager.loadAd(ADS_HOME_BANNER)
            isAdsLoaded = true
        }
    }

    /**
     * The manager is created on first use, in setupListeners, and tied to this fragment.
     */
    private val adManager by lazy {
        AdManager(this)
    }

    /**
     * Without a network transport this only shows the please_network toast. It navigates only when
     * isWeakNetwork returns false.
     */
    private fun openPreview() {
        if (AppUtils.hasNetworkTransport(getMainActivity())) {
            // isWeakNetwork is checked only after a network transport has been confirmed. A weak
            // network ends with a toast and no navigation.
            if(AppUtils.isWeakNetwork(getMainActivity())){
                AppUtils.showToast(this,AppUtils.getStringOrEmpty(R.string.weak_internet_connection,context))
                return
            }
            // All three previews open the theme at index 2, so loadThemes() needs at least three
            // entries.
            navigate(
                R.id.previewDupFragment,
                bundleOf(
                    "THEME_INFO" to RemoteConfigLoader.loadThemes()[2],
                    "IS_PREVIEW_ALARM" to true
                )
            )
        } else {
            // Reached when hasNetworkTransport returns false. No navigation happens.
            AppUtils.showToast(this,AppUtils.getStringOrEmpty(R.string.please_network,context))
        }
    }
}
