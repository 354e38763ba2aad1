/*
 * Inflates the exit layout through data binding and wires two buttons to the caller's lambdas. A
 * dismissal from either button also passes through onDismiss. So onDismissed runs after
 * onExitConfirmed on exit, and after the rating dialog is shown on rate.
 */
package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.ExitRateBinding
import com.batterycharger.artcharginganimation.themebatteryscreen.R

/**
 * Asks whether to leave the app. The exit button runs onExitConfirmed; the rate button opens the
 * rating dialog; every dismissal, back included, runs onDismissed.
 */
class ExitAppDialog : DialogFragment() {
    var onExitConfirmed: () -> Any? = {}
    var onDismissed: () -> Any? = {}
    lateinit var binding: ExitRateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(R.layout.exit_app_dialog_layout, inflater, container) as ExitRateBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.primaryButton.setOnClickListener {
            onExitConfirmed()
            dismiss()
        }
        binding.secondaryButton.setOnClickListener {
            // The rating dialog goes on parentFragmentManager before this one dismisses, so it
            // does not live in a manager that is torn down with this dialog.
            RatingDialog().show(parentFragmentManager, "rating")
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}
