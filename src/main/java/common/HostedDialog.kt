package common

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.DialogFragment

/** The window of a DialogFragment; Back dismisses the fragment, so its dismiss hooks run. */
class HostedDialog(private val fragment: DialogFragment, context: Context) : Dialog(context) {
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        fragment.dismissAllowingStateLoss()
    }
}
