/*
 * Holds bitmap settings: the bitmap config taken from ImageConfig and a scale factor chosen once
 * at construction from whether the device reports low RAM, with both flags set to true.
 */
package app.bitmap

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import imaging.ImageConfig
import services.ServiceLocator

class BitmapScaleConfig(val context: Context) {
    val config: Bitmap.Config = ImageConfig.defaultConfig
    val imageScale: Double
    val isEnabled: Boolean
    val isActive: Boolean

    init {
        // Low-RAM devices get a smaller share
        imageScale = try {
            val activityManager = ServiceLocator.getService(
                context,
                ActivityManager::class.java
            )!!
            when (activityManager.isLowRamDevice) {
                true -> 0.15
                else -> 0.2
            }
        } catch (ex: Exception) {
            // A null service, which fails at the !! check, or any exception during the lookup ends
            // here, so the scale falls back to 0.2.
            0.2
        }
        isEnabled = true
        isActive = true
    }
}
