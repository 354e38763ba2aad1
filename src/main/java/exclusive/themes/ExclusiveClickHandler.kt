/*
 * Routes a click on the exclusive content screen to MainActivity, then closes the current
 * activity. For HOME this happens at once. For any other type, the same launch-and-finish step is
 * handed to RewardedAdGate.show as its callback.
 */
package exclusive.themes

import android.view.View
import app.actions.SwitchAction
import app.navigation.launch
import rewarded.RewardedAdGate
import vn.fenvomex.battery5.presenter.exclusive.ExclusiveContentActivity
import vn.fenvomex.battery5.presenter.main.MainActivity

/**
 * Any type other than HOME goes through RewardedAdGate.show.
 */
class ExclusiveClickHandler(val activity: ExclusiveContentActivity, val type: Int) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        when (type) {
            HOME -> {
                activity.launch(MainActivity::class.java, null)
                // Finishing drops this screen from the back stack.
                activity.finish()
            }

            else -> {
                RewardedAdGate.show(activity, { activity.launch(MainActivity::class.java, null); activity.finish() }, SwitchAction(11))
            }
        }
    }

    companion object {
        const val HOME = 0
    }
}
