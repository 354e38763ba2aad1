/*
 * Shows the full-screen permission layout with two buttons. Allow calls onClick and then
 * dismisses; Deny only dismisses.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R

/** Asks the user to allow full-screen notifications; Allow runs onClick (open the setting). */
class FullScreenIntentDialog : DialogFragment() {
    /**
     * Set onClick before the user can tap Allow. It is not kept across recreation, so after a
     * rotation it falls back to doing nothing.
     */
    var onClick: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_full_screen_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tvAllow)!!.setOnClickListener {
            onClick()
            dismiss()
        }
        view.findViewById<View>(R.id.tvDeny)!!.setOnClickListener { dismiss() }
    }
}
