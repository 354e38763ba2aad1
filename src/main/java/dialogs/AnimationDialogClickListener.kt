/*
 * Handles clicks on the animation dialog's buttons by kind: 0 and 1 run the duration and
 * closing-method callbacks, and any other kind saves the sound switch state, dismisses the dialog
 * and then runs the set-animation callback.
 */
package dialogs

import android.view.View
import app.util.AppUtils

class AnimationDialogClickListener(private val owner: SetAnimationDialog, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> owner.durationCallback.invoke()
            1 -> owner.closingMethodCallback.invoke()
            else -> {
                AppUtils.getSpManager().soundActive =
                    owner.binding.soundSwitch.isChecked
                owner.dismiss()
                owner.setAnimationCallback.invoke()
            }
        }
    }
}
