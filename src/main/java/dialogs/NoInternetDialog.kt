/*
 * Shows the no-internet layout with one Retry button that runs onRetry and then dismisses. onRetry
 * defaults to doing nothing and is not restored after recreation.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R

/** Shown while the device has no connection; Retry runs onRetry and closes it. */
class NoInternetDialog : DialogFragment() {
    var onRetry: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.no_internet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws at view creation if the layout lacks btnRetry.
        view.findViewById<View>(R.id.btnRetry)!!.setOnClickListener {
            onRetry()
            dismiss()
        }
    }
}
