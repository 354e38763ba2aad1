/*
 * Holds what an empty row shows: a blank message, the default photo as placeholder, and a custom
 * layout unless bit 3 of the mask is set.
 */
package app.recycler

import android.graphics.drawable.Drawable
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R

class EmptyState(defaultsMask: Int) {
    val message: String
    val placeholder: Drawable
    val emptyLayoutRes: Int?

    init {
        val galleryLayout = R.layout.gallery_empty
        AppUtils.getColorRes(R.color.gray)
        val drawable = AppUtils.getDrawableRes(R.drawable.default_photo)
        message = ""
        // Throws if the drawable lookup returns null.
        placeholder = drawable!!
        // bit 3 of the mask leaves the custom empty layout unset
        emptyLayoutRes = if ((defaultsMask and 8) != 0) null else galleryLayout
    }
}
