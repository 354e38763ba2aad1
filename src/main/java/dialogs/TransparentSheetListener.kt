package dialogs

import android.content.DialogInterface
import android.widget.FrameLayout
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import V5.j_2

class TransparentSheetListener(
    private val dialog: j_2
) : DialogInterface.OnShowListener {
    /**
     * The container is looked up only once the dialog is shown. If it is absent, the background
     * stays as it was.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
    }

}
