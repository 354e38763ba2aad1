// Stand-in for the ad maker's ad library settings (not served): whether its full-screen ads may
// show, whether the charging screen is up, and the listener of the charging screen's ad.
package ads

class AdSettings private constructor() {
    var enabled = true
    var inChargingScreen = false
    var listener: Any? = null

    companion object {
        private val instance = AdSettings()

        @JvmStatic
        fun getInstance() = instance
    }
}
