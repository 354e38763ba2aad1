package dialogs

import android.view.View
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import kotlin.jvm.internal.Ref
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.domain.model.ClosingMethod

/**
 * Both option listeners and the apply listener of one sheet share the same ObjectRef, so apply
 * saves whichever option was tapped last.
 */
class ClosingMethodOptionListener(
    private val closingMethod: Ref.ObjectRef<ClosingMethod>,
    private val sheet: ClosingMethodSheet,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Actions 0 and 1 only change the pending choice and the highlight. Any other value saves
        // the choice and pushes it to closingMethodLive before dismissing the sheet.
        when (action) {
            0 -> {
                closingMethod.element = ClosingMethod.SINGLE_TAP
                sheet.highlightOption(R.id.option_1)
            }

            1 -> {
                closingMethod.element = ClosingMethod.DOUBLE_TAP
                sheet.highlightOption(R.id.option_2)
            }

            else -> {
                BatteryApplication.preferences.closingMethod = closingMethod.element.stringId
                BatteryApplication.preferences.closingMethodLive.value = closingMethod.element.stringId
                sheet.dismiss()
            }
        }
    }

}
