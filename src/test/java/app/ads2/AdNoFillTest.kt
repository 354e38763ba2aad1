/*
 * Checks the interstitial paths when no ad loads. Robolectric runs them, and the main looper is
 * idled by hand so queued ad callbacks run before each assertion. Each test records callback names
 * in a list and compares the exact order, so an extra or missing "next" fails the test. The first
 * test goes through AdManager with an AdListener. The second goes through AdmobManager's load and
 * splash callbacks. The third forces a holder that already holds an ad.
 */
package app.ads2

import adconfig.AdSettings
import adholders.InterstitialAdHolder
import admob.AdmobManager
import android.app.Activity
import android.os.Looper
import androidx.databinding.ViewDataBinding
import app.ads.InterstitialLoadCallback
import app.ads.SplashInterstitialCallback
import app.ui.base.BaseActivity
import callbacks.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import common.AdError2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With no ad fill, the screens that wait on an interstitial go on through their own paths. */
@RunWith(RobolectricTestRunner::class)
class AdNoFillTest {
    /**
     * A bare subclass gives BaseActivity a concrete type that Robolectric can build; it is built
     * with get() only, so no lifecycle callbacks run on it.
     */
    class HostActivity : BaseActivity<ViewDataBinding>()

    private val activity = Robolectric.buildActivity(HostActivity::class.java).get()

    @Test
    fun themeClickGoesOnWhenTheInterstitialDidNotLoad() {
        val events = ArrayList<String>()
        val listener = object : AdListener() {
            override fun onAdFailedToLoad(error: AdError2) { events.add("failed") }
            override fun onNextAction() { events.add("next") }
        }
        val manager = AdManager.getInstance()
        manager.config = AdSettings()
        manager.loadInterstitial(activity, "theme-unit", listener)
        /**
         * Running the queued main-looper tasks lets the load result reach the listener before the
         * check below.
         */
        shadowOf(Looper.getMainLooper()).idle()
        /**
         * Loading reports only the failure; going on is left to the later show call.
         */
        assertEquals(listOf("failed"), events)

        // The click's holder never got an ad: the click goes on at once.
        manager.forceShowInterstitial(listener, InterstitialAdHolder(), activity)
        /**
         * The holder never received an ad, so "next" arrives at once, with no looper idling.
         */
        assertEquals(listOf("failed", "next"), events)
    }

    @Test
    fun splashInterstitialFailureEndsTheSplashAdStep() {
        val events = ArrayList<String>()
        val callback = object : AdCallback() {
            override fun onAdFailedToLoad(error: LoadAdError?) { events.add("failed ${error?.code}") }
            override fun onAdFailedToShow(error: AdError?) { events.add("show failed") }
            override fun onNextAction() { events.add("next") }
            override fun onAdClicked() { events.add("clicked") }
        }
        val admob = AdmobManager.getInstance()
        // The AdCallback is wrapped in an InterstitialLoadCallback, which is what reports the load
        // failure to it.
        AdmobManager.loadInterstitial(activity, "splash-unit", InterstitialLoadCallback(callback, activity))
        shadowOf(Looper.getMainLooper()).idle()
        // The reported code is the no-fill code, and no splash interstitial is kept.
        assertEquals(listOf("failed ${LoadAdError.ERROR_CODE_NO_FILL}"), events)
        assertNull(admob.splashInterstitialAd)

        // A splash interstitial that cannot show also ends the step and clears the splash state.
        admob.isSplashLoading = true
        // isSplashLoading was set to true just before this call, so the assertFalse below shows
        // that the show failure cleared it.
        SplashInterstitialCallback(admob, callback).onAdFailedToShowFullScreenContent(AdError(0, "no ad", ""))
        // A show failure gives two callbacks in this order: onAdFailedToShow, then onNextAction.
        assertEquals(listOf("failed ${LoadAdError.ERROR_CODE_NO_FILL}", "show failed", "next"), events)
        assertFalse(admob.isSplashLoading)

        // A splash interstitial that shows, is clicked and closed reports the click and goes on.
        SplashInterstitialCallback(admob, callback).apply {
            // Showing adds nothing to the list; the click and the dismissal add "clicked" and then
            // "next".
            onAdShowedFullScreenContent()
            onAdClicked()
            onAdDismissedFullScreenContent()
        }
        assertEquals(listOf("failed ${LoadAdError.ERROR_CODE_NO_FILL}", "show failed", "next", "clicked", "next"), events)
    }

    @Test
    fun aLoadedInterstitialForcedWhileTheAppIsNotInFrontGoesOn() {
        val events = ArrayList<String>()
        val listener = object : AdListener() {
            override fun onNextAction() { events.add("next") }
        }
        val holder = InterstitialAdHolder()
        // The anonymous ad overrides only what the show path touches, and show records "shown", so
        // if "shown" is missing from the list, show was never called.
        holder.setInterstitialAd(object : InterstitialAd() {
            override fun getAdUnitId() = "theme-unit"
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {}
            override fun setOnPaidEventListener(listener: OnPaidEventListener) {}
            override fun show(activity: Activity) { events.add("shown") }
        })
        val manager = AdManager.getInstance()
        manager.config = AdSettings()
        // The test's process has no activity in front, so nothing shows and the click goes on.
        manager.forceShowInterstitial(listener, holder, activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Only "next" is recorded: the ad was held but not shown.
        assertEquals(listOf("next"), events)
    }
}
