/*
 * Handles clicks on the battery info item and on theme items. Either path may show an
 * interstitial, handing the next step to AdEventHandler, or run that step directly when no ad is
 * available or the ad flags are off. Theme clicks share a counter and a busy flag in SplashState,
 * so whether an ad shows depends on earlier clicks.
 */
package home

import android.view.View
import app.ads2.AdEventHandler
import app.ads2.AdManager
import analytics.Analytics
import callbacks.DialogCallback
import splash.SplashState
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import rewarded.RewardedAdGate
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.presenter.home.HomeFragment

// Kind 0 handles the battery info click, any other kind handles a theme item click.
 class ThemeClickHandler(private val adapter: HomeAdapter, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(clicked: Any?) {
        when (kind) {
            0 -> {
        clicked as View
        adapter.host?.apply {
            val homeFragment = fragment as HomeFragment
            val activity = homeFragment.requireMainActivity()
            // HomeAction kind 5 falls into its else branch, which navigates to battery info.
            val gate = HomeAction(homeFragment, 5)
            val ad = SplashState.homeAdSlot
            if (ad?.isAvailable == true) {
                val sp = AppUtils.spManager
                // The interstitial shows only when both flags are on; otherwise navigation happens
                // at once.
                if (sp.enableI002 && sp.isEnableAllAds) {
                    AdManager.getInstance().forceShowInterstitial(
                        AdEventHandler(4, gate), SplashState.homeAdSlot, activity)
                } else {
                    gate.invoke()
                }
            } else {
                gate.invoke()
            }
        }
            }
            else -> {
        val info = clicked as ThemeInfo
        adapter.host?.apply {
            val event = info.id
            // VIP themes pass through RewardedAdGate.show with ThemeAction kind 0, which opens the preview.
            if (info.isVip) {
                val fragment = fragment as HomeFragment
                RewardedAdGate.show(
                    fragment.requireMainActivity(),
                    DialogCallback(12),
                    ThemeAction(fragment, info, 0))
            } else {
                val fragment = fragment as HomeFragment
                if (AppUtils.hasNetworkTransport(fragment.requireMainActivity())) {
                    if (AppUtils.isWeakNetwork(fragment.requireMainActivity())) {
                        AppUtils.showToast(fragment, AppUtils.getStringOrEmpty(R.string.weak_internet_connection, fragment.context))
                    } else {
                        val activity = fragment.requireMainActivity()
                        val gate = ThemeAction(fragment, info, 1)
                        // themeBusy is cleared first and set true only after the action runs
                        // directly, so on the ad path it stays false here.
                        SplashState.themeBusy.value = false
                        val ad = SplashState.themeAdSlot
                        if (ad?.isAvailable == true) {
                            val sp = AppUtils.spManager
                            // Example with the state flag on: a count of 0 shows no ad and becomes
                            // 1, the next click shows the interstitial, then a count of 2 shows
                            // none.
                            if (sp.isEnableI003State2 && SplashState.themeClicks % 2 == 1) {
                                AdManager.getInstance().forceShowInterstitial(
                                    AdEventHandler(3, gate), SplashState.themeAdSlot, activity)
                            } else {
                                gate.invoke()
                                SplashState.themeBusy.value = true
                            }
                        } else {
                            gate.invoke()
                            SplashState.themeBusy.value = true
                        }
                        // The count rises only for clicks with a usable network, whether or not an
                        // ad showed.
                        SplashState.themeClicks++
                    }
                } else {
                    AppUtils.showToast(fragment, AppUtils.getStringOrEmpty(R.string.please_network, fragment.context))
                }
            }
            // Logged for every theme click whichever branch ran, including the offline and weak
            // network toasts.
            Analytics.logEvent(null, event + "_click")
        }
            }
        }
    }
}
