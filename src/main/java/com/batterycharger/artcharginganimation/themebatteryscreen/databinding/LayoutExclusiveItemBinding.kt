/*
 * Inflates the exclusive grid's cell and holds its theme image, looked up once when the binding is
 * built.
 */
package com.batterycharger.artcharginganimation.themebatteryscreen.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.batterycharger.artcharginganimation.themebatteryscreen.R

/** View binding of item_exclusive_theme, the exclusive grid's cell. */
class LayoutExclusiveItemBinding(val root: View) {
    /**
     * The !! throws at construction if the inflated layout has no themeImage, so a bad layout
     * fails when the cell is created.
     */
    val themeImage: ImageView = root.findViewById(R.id.themeImage)!!

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LayoutExclusiveItemBinding(inflater.inflate(R.layout.item_exclusive_theme, parent, attachToParent))
    }
}
