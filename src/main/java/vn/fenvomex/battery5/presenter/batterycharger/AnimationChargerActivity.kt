package vn.fenvomex.battery5.presenter.batterycharger

import android.content.Intent
import android.os.Bundle
import compat.BaseCompatActivity
import vn.fenvomex.battery5.presenter.charging.ChargingActivity

/**
 * Started when the charger is connected: opens the charging screen and closes itself.
 */
class AnimationChargerActivity : BaseCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, ChargingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }
}
