package vn.fenvomex.battery5.presenter.batterycharger

import android.os.Bundle
import app.functions.SwitchFunction0
import compat.CompatActivity

/**
 * Started when the charger is connected: opens the charging screen and closes itself.
 */
class AnimationChargerActivity : CompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SwitchFunction0(12, this).invoke()
        finish()
    }
}
