/*
 * Fixed content for a load-more row: an empty title, with the title and spinner tint both gray.
 */
package app.recycler

import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R

class LoadMoreState {
    val title: String = ""
    val titleColor: Int = AppUtils.getColorRes(R.color.gray)
    val iconTint: Int = AppUtils.getColorRes(R.color.gray)
}
