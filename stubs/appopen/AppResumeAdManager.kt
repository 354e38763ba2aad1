// Stand-in for the ad library's resume (app-open) ad manager under the name MainActivity uses:
// the one app-open manager stand-in, ads.AppOpenManager, whose isResumeEnabled it switches.
package appopen

import ads.AppOpenManager

object AppResumeAdManager {
    @JvmStatic
    fun getInstance(): AppOpenManager = AppOpenManager.getInstance()
}
