package dialogs

import android.widget.CompoundButton
import vn.fenvomex.battery5.presenter.widget.ItemSetting

/**
 * kind selects the target type: 0 needs a SetAnimationDialog, anything else an
 * ItemSetting. A mismatched pair throws ClassCastException.
 */
class CheckChangeListener(private val kind: Int, private val target: Any) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // Colors are updated before soundCallback runs. The saved preference is not
                // written here; that happens only when the set-animation button is pressed.
                val dialog = target as SetAnimationDialog
                dialog.updateSwitchColors(isChecked)
                dialog.soundCallback.invoke(isChecked)
            }

            else -> {
                val item = target as ItemSetting
                item.clickListener.invoke(isChecked)
            }
        }
    }
}
