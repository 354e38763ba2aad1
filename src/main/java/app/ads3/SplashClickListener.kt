/*
 * Click listener for the splash activity that calls navigateNext on every click, whichever kind it
 * was built with.
 */
package app.ads3

import android.view.View
import vn.fenvomex.battery5.utils.ads.splash.NativeSplashActivity

class SplashClickListener(private val activity: NativeSplashActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { activity.navigateNext() }
            else -> { activity.navigateNext() }
        }
    }
}
