/*
 * Shows whether the app may draw over other apps and whether it is exempt from battery
 * optimizations, and opens the system settings screen for each. setupViews seeds overlayState and
 * batteryState in the view model from the system, and onResume and onActivityResult re-check them.
 * Those later checks only ever set a state to true, never back to false. A granted overlay
 * permission is also saved in BatteryApplication.preferences, and the binding's status follows the
 * view model's statusState.
 */
package vn.fenvomex.battery5.presenter.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.base.BaseMediaFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ToggleRowBinding
import permission.HelpViewModel
import utils.setDebouncedClickListener
import vn.fenvomex.battery5.BatteryApplication

@AndroidEntryPoint
class HelpFragment : BaseMediaFragment<ToggleRowBinding>(R.layout.help_fragment) {

    val viewModel: HelpViewModel by viewModels()

    override fun observeViewModel() {
        viewModel.statusState.observe(viewLifecycleOwner) { status ->
            binding.status = status
        }
    }

    override fun setupViews() {
        val overlayGranted = Settings.canDrawOverlays(requireContext())
        viewModel.overlayState.value = overlayGranted

        val ignoringBattery = isBatteryOptimizationIgnored()
        viewModel.batteryState.value = ignoringBattery

        // Request code 1000 is the one onActivityResult checks for the overlay result.
        binding.toggleRow.setOnClickListener {
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().packageName)
                ),
                1000
            )
        }

        // Request code 101 must match the check in onActivityResult.
        requireView().findViewById<View>(R.id.rltBatteryOptimization)?.setOnClickListener {
            startActivityForResult(
                Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + requireContext().packageName)
                ),
                101
            )
        }

        binding.backBtn.setDebouncedClickListener {
            navigate(R.id.homeFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // A permission revoked while away is not reflected here, since only a grant updates the
        // state.
        if (isBatteryOptimizationIgnored()) {
            viewModel.batteryState.value = true
        }
        val canDraw = Settings.canDrawOverlays(requireContext())
        if (canDraw) {
            viewModel.overlayState.value = true
            BatteryApplication.preferences.displayOverAppGranted = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the settings screen returns anything but RESULT_OK, this branch is skipped and the
        // onResume check is what records the grant.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val granted = Settings.canDrawOverlays(requireContext())
            if (granted) {
                viewModel.overlayState.value = true
                BatteryApplication.preferences.displayOverAppGranted = true
            }
        }
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && isBatteryOptimizationIgnored()) {
            viewModel.batteryState.value = true
        }
    }

    /**
     * Returns true when the package is already on the system's battery optimization exemption
     * list.
     */
    fun isBatteryOptimizationIgnored(): Boolean {
        val powerManager = requireContext().applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(requireContext().applicationContext.packageName)
    }
}
