package exclusive.themes

import android.view.View
import app.actions.SwitchAction
import app.navigation.launch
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
                activity.launch(MainActivity::class.java, null)
                // HOME opens MainActivity, then finishes this screen so back does not return to
                // it.
                activity.finish()
            }

            else -> {
                z1_2.j(activity, { activity.launch(MainActivity::class.java, null); activity.finish() }, SwitchAction(11))
            }
        }
    }

    companion object {
        const val HOME = 0
    }
}
