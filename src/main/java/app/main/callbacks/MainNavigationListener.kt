/*
 * Reacts to navigation destination changes by setting banner visibility and keeping the bottom
 * navigation in step. Each of the four top-level destinations (home, battery alarm, gallery,
 * settings) shows the banner and selects its own tab. This keeps the highlighted tab correct even
 * when the change did not come from a tab tap, such as back navigation. Every other destination
 * hides the banner and leaves the tab selection as it was.
 */
package app.main.callbacks

import android.util.Log
import app.binding.BottomNavBase
import androidx.navigation.NavDestination
import androidx.navigation.NavController
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import vn.fenvomex.battery5.presenter.main.MainActivity

class MainNavigationListener(private val activity: MainActivity) {

    fun onDestinationChanged(controller: NavController, destination: NavDestination) {
        Log.d(activity.tag, "current destination id: ${destination.name}")
        // The id is compared with the same resource ids the bottom navigation items use.
        val id = destination.info.id
        if (id == R.id.homeFragment) {
            activity.setBannerVisible(true)
            (activity.getBinding() as BottomNavBase).bottomNav.setSelectedItemId(R.id.homeFragment)
        } else if (id == R.id.batteryAlarmFragment) {
            activity.setBannerVisible(true)
            (activity.getBinding() as BottomNavBase).bottomNav.setSelectedItemId(R.id.batteryAlarmFragment)
        } else if (id == R.id.galleryFragment) {
            activity.setBannerVisible(true)
            (activity.getBinding() as BottomNavBase).bottomNav.setSelectedItemId(R.id.galleryFragment)
        } else if (id == R.id.settingFragment) {
            activity.setBannerVisible(true)
            (activity.getBinding() as BottomNavBase).bottomNav.setSelectedItemId(R.id.settingFragment)
        } else {
            // This covers any other id, including nested screens. The banner hides, but the last
            // selected tab stays highlighted.
            activity.setBannerVisible(false)
        }
    }
}
