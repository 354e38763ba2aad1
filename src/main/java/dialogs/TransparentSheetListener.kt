/*
 * Clears the Material bottom sheet container's background when the dialog is shown, so only the
 * sheet layout's own background is visible; nothing happens if the container is not found.
 */
package dialogs

import android.content.DialogInterface
import android.widget.FrameLayout
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class TransparentSheetListener(
    private val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
    }

}
