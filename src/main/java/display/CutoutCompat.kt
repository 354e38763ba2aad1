package display

import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/** Display-cutout settings, which exist only from API 28. */
object CutoutCompat {
    /** Lets the window's content reach into the cutout area along the short edges. */
    @RequiresApi(Build.VERSION_CODES.P)
    fun setCutoutMode(attributes: WindowManager.LayoutParams) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
