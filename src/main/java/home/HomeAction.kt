/*
 * Runs one home-screen action chosen by an integer kind, and the kinds chain: the exit dialog's
 * confirm runs kind 2, which later runs kind 4.
 */
package home

import android.os.Handler
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dialogs.ExitAppDialog
import tasks.TaskRunnable
import vn.fenvomex.battery5.presenter.home.HomeFragment

 /**
  * kind 0 builds an adapter, 1 shows the exit dialog, 2 delays the exit, 3 clears ratingOffered, 4
  * finishes the task, and any other kind opens battery info.
  */
 class HomeAction(private val fragment: HomeFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Returns the adapter with its activity set, which NativeAdListener later passes
                // when filling native ad views.
                return HomeAdapter().apply { this@apply.activity = fragment.requireMainActivity() }
            }
            1 -> {
                val dialog = ExitAppDialog()
                dialog.onExitConfirmed = HomeAction(fragment, 2)
                dialog.onDismissed = HomeAction(fragment, 3)
                val fm = fragment.childFragmentManager
                val tag = ExitAppDialog::class.java.simpleName
                if (!dialog.isAdded) {
                    dialog.show(fm, tag)
                }
                return Unit
            }
            2 -> {
                // Posts kind 4 to run after 300 ms; the no-argument Handler binds to the calling
                // thread's looper.
                Handler().postDelayed(TaskRunnable(2, HomeAction(fragment, 4)), 300L)
                return Unit
            }
            3 -> {
                fragment.ratingOffered = false
                return Unit
            }
            4 -> {
                try {
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity; requireActivity throws when the fragment is detached, and the
                    // catch keeps that from crashing.
                    fragment.requireActivity().finishAffinity()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }
            else -> {
                fragment.navigate(R.id.batteryInfoFragment)
                return Unit
            }
        }
    }
}
