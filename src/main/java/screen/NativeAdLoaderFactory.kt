package screen

import nativeads.NativeAdLoader
import vn.fenvomex.battery5.presenter.charging.ChargingActivity

/** Creates the charging screen's native ad slot on first use. */
class NativeAdLoaderFactory(private val activity: ChargingActivity, private val kind: Int) : () -> NativeAdLoader {
    override fun invoke() = NativeAdLoader(activity)
}
