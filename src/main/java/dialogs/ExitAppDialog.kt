package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R

/**
 * Asks whether to leave the app. The exit button runs onExitConfirmed; every dismissal, the other
 * button or back included, runs onDismissed.
 */
class ExitAppDialog : DialogFragment() {
    var onExitConfirmed: () -> Any? = {}
    var onDismissed: () -> Any? = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.exit_app_dialog_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.exitAppButton)!!.setOnClickListener {
            onExitConfirmed()
            dismiss()
        }
        view.findViewById<View>(R.id.rateAppButton)!!.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}
