package listeners

import vn.fenvomex.battery5.presenter.charging.ChargingActivity

/** The charging screen's listener for the alarm ad's events; the screen stays as it is on each. */
class ChargingAdListener(val activity: ChargingActivity, val kind: Int)
