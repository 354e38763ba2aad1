package app.main.callbacks

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import vn.fenvomex.battery5.presenter.main.MainActivity

class MainNavigationListener(private val activity: MainActivity) {

    fun onDestinationChanged(controller: NavController, destination: NavDestination) {
        Log.d(activity.tag, "current destination id: ${destination.displayName}")
        // The four bottom-bar destinations show the banner and keep the bar's selection in step.
        // Every other destination hides the banner.
        val id = destination.id
        if (id == R.id.homeFragment) {
            activity.setBannerVisible(true)
            activity.binding.bottomNavView.setSelectedItemId(R.id.home)
        } else if (id == R.id.batteryAlarmFragment) {
            activity.setBannerVisible(true)
            activity.binding.bottomNavView.setSelectedItemId(R.id.batteryAlarm)
        } else if (id == R.id.galleryFragment) {
            activity.setBannerVisible(true)
            activity.binding.bottomNavView.setSelectedItemId(R.id.gallery)
        } else if (id == R.id.settingFragment) {
            activity.setBannerVisible(true)
            activity.binding.bottomNavView.setSelectedItemId(R.id.setting)
        } else {
            activity.setBannerVisible(false)
        }
    }
}
