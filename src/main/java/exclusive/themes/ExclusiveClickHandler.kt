package exclusive.themes

import android.view.View
import app.functions.SwitchFunction0
import app.ui.base.BaseActivity
import com.google.android.gms.internal.measurement.z1_2
import vn.fenvomex.battery5.presenter.exclusive.ExclusiveContentActivity
import vn.fenvomex.battery5.presenter.main.MainActivity

/**
 * Any type other than HOME goes through z1_2.j.
 */
class ExclusiveClickHandler(val activity: ExclusiveContentActivity, val type: Int) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        when (type) {
            HOME -> {
                BaseActivity.launch(activity, MainActivity::class.java, null)
                // HOME opens MainActivity, then finishes this screen so back does not return to
                // it.
                activity.finish()
            }

            else -> {
                // The reward itself unlocks nothing here: Main opens once the ad closes or fails.
                z1_2.j(activity, SwitchFunction0(13, activity)) {}
            }
        }
    }

    companion object {
        const val HOME = 0
    }
}
