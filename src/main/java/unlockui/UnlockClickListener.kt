/*
 * A click listener whose flag 0 navigates to the home destination; any other flag hides the
 * navigation bar, ad frame, zoom icon and preview button. UnlockCallback with flag 2 shows them
 * again.
 */
package unlockui

import android.view.View
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import vn.fenvomex.battery5.presenter.unlock.UnlockFragment

class UnlockClickListener(
    val fragment: UnlockFragment,
    val flag: Int = 0
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (flag) {
            0 -> {
                fragment.navigate(R.id.homeFragment)
            }
            else -> {
                // Hide the controls around the preview
                fragment.requireBinding().navBar.visibility = View.GONE
                fragment.requireBinding().frAds.visibility = View.GONE
                fragment.requireBinding().ivZoom.visibility = View.GONE
                fragment.requireBinding().previewBtn.visibility = View.GONE
            }
        }
    }

}
