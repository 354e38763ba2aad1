/*
 * Handles taps in DurationSheet. Option rows write their DurationInfo into the sheet's duration
 * field and move the highlight, and the apply action copies that field into preferences.
 */
package dialogs

import android.view.View
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.domain.model.DurationInfo

/**
 * Actions 0–3 pick 5, 10, 30 or always and highlight option_1–option_4 in that order. Any other
 * value persists the current sheet.duration and then dismisses the sheet.
 */
class DurationOptionListener(
    private val sheet: DurationSheet,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when(action) {
            0 -> {
                sheet.duration = DurationInfo.DURATION_5
                sheet.highlightOption(R.id.option_1)
            }

            1 -> {
                sheet.duration = DurationInfo.DURATION_10
                sheet.highlightOption(R.id.option_2)
            }

            2 -> {
                sheet.duration = DurationInfo.DURATION_30
                sheet.highlightOption(R.id.option_3)
            }

            3 -> {
                sheet.duration = DurationInfo.DURATION_ALWAYS
                sheet.highlightOption(R.id.option_4)
            }

            else -> {
                // The stored value, its text id and the live pair are all read from the same
                // sheet.duration, so durationLive observers see exactly the choice that was saved.
                BatteryApplication.preferences.durationValue = sheet.duration.value
                BatteryApplication.preferences.durationText = sheet.duration.stringId
                BatteryApplication.preferences.durationLive.value = Pair(sheet.duration.stringId, sheet.duration.value)
                sheet.dismiss()
            }
        }
    }
}
