/*
 * Builds one of three results for MainActivity, chosen by `type` on each call to `invoke`. Every
 * call reads the ad flags again from `AppUtils.getSpManager()`, so each call builds a new helper
 * from the current flags and nothing is cached here. Each enable value is a per-slot flag ANDed
 * with `isEnableAllAdsState`, so turning off the global flag disables every banner. Types 0 and 1
 * return a `BannerHelper`. Any other type has side effects: it marks the ad state, launches a
 * settings screen and returns `Unit`.
 */
package app.main.callbacks

import android.content.Intent
import android.net.Uri
import android.util.Log
import app.ads.AdState
import app.core.AppPreferences
import app.db.AdConfig as BannerConfig
import app.util.AppUtils
import banner.BannerAdManager as BannerHelper
import vn.fenvomex.battery5.presenter.main.MainActivity

/** Lazy factories of MainActivity: the two banner helpers and the full-screen intent settings launch. */
class MainActivityAdLoader(
    private val activity: MainActivity,
    private val type: Int
) : Function0<Any?> {

    override fun invoke(): Any {
        val self = activity
        return when (type) {
            0 -> {
                val spManager = AppUtils.getSpManager()
                // Both flags must be true. For example, B002 on with all ads off gives `enable ==
                // false`.
                val enable = spManager.isEnableB002State && spManager.isEnableAllAdsState
                val config = BannerConfig("ca-app-pub-0000000000000000/0000000001", enable, true)
                config.position = "bottom"
                BannerHelper(self, self, config)
            }
            1 -> {
                val tag = self.tag
                val spManager = AppUtils.getSpManager()
                val properties = AppPreferences.properties
                Log.d(
                    tag,
                    "bannerHelper: " + (spManager.isEnableB004State && spManager.isEnableAllAdsState)
                )
                // The logged value and the config value are each computed by their own reads of
                // the manager, not shared.
                val spManager2 = AppUtils.getSpManager()
                val enable = spManager2.isEnableB004State && spManager2.isEnableAllAdsState
                val config = BannerConfig("ca-app-pub-0000000000000000/0000000002", enable, false)
                config.alternateId = "ca-app-pub-0000000000000000/0000000003"
                val helper = BannerHelper(self, self, config)
                val spManager3 = AppUtils.getSpManager()
                // The alternate unit has its own switch, B005, which is set on the helper after it
                // is constructed rather than passed in the config.
                helper.alternateEnabled =
                    spManager3.isEnableB005State && spManager3.isEnableAllAdsState
                helper
            }
            else -> {
                // The flag is set before `launch`, so it is already true while the settings screen
                // is open.
                AdState.getInstance().openedSettings = true
                val intent = Intent()
                intent.action = "android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT"
                // A `package:` URI with the app's own package name points the settings action at
                // this app's entry.
                intent.data = Uri.fromParts("package", self.packageName, null)
                self.appUpdateLauncher.launch(intent)
                Unit
            }
        }
    }
}
