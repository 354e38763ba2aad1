/*
 * Runs the splash screen's ad sequence: it reads a JSON list of ad entries from preferences and
 * tries them one at a time as native, app-open or interstitial ads, moving to the next entry when
 * one is unavailable. Progress goes out through stateFlow as Start, Wait or Done steps. The
 * controller observes the activity's lifecycle: a return to the foreground resumes whichever ad
 * kind was last started, and stopping cancels the 20-second fallback timer. reloadConfig starts
 * the sequence, showNextAd consumes the queue, and resumeAd is what the timer calls when it fires.
 */
package app.ads3

import ads.AppOpenManager as AppOpenAdManager
import admob.AdmobManager as InterstitialAdManager
import app.ads.InterstitialLoadCallback
import app.ads.SplashTimeoutRunnable
import app.ads2.AdCallbackRouter
import app.ads2.AdEventHandler
import app.ads2.ForwardingAdListener
import app.util.ServiceLocator
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.presenter.splash.SplashActivity
import app.splash.SplashConfigModel
import vn.fenvomex.battery5.utils.ads.splash.NativeSplashActivity

/**
 * The init block registers the controller as a lifecycle observer, so constructing it is enough to
 * receive lifecycle callbacks; onDestroy removes it again.
 */
class SplashAdController2(@JvmField val activity: SplashActivity) : DefaultLifecycleObserver {

    /**
     * Fallback timer started by reloadConfig; it is replaced on each reloadConfig call and
     * cancelled in onStop and onDestroy.
     */
    @JvmField
    var timeoutJob: Job? = null

    /**
     * updateState stops writing here once finished is set, but completeSplash writes Wait without
     * that check.
     */
    val stateFlow = MutableStateFlow<SplashStep>(SplashStepStart)

    /**
     * When the queue runs out, the splash ends with Done only if this or loadFailed is true;
     * otherwise only configExhausted is set.
     */
    @JvmField
    var keepWaiting = false
    /**
     * Set in onStop and cleared in onStart; while it is set, the timer skips resumeAd and
     * completeSplash does nothing.
     */
    private var stopped = false
    @JvmField
    var started = false
    @JvmField
    var finished = false

    @JvmField
    var loadFailed = false
    @JvmField
    var configExhausted = false
    @JvmField
    var nativeShown = false

    /**
     * Remaining entries; showNextAd removes the head before acting on it, so each entry is tried
     * at most once.
     */
    private var configList: MutableList<SplashConfigModel> = mutableListOf()

    /**
     * Kind of the entry last started; onStart and resumeAd use it to decide what to show or
     * finish.
     */
    private var currentAd = AdKind.NONE
    private var firstStart = true

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        started = false
        stopped = false

        // The first start belongs to the initial launch, nothing to resume yet
        if (firstStart) {
            firstStart = false
            return
        }

        // With all ads disabled, a return to the foreground changes nothing.
        if (!BatteryApplication.preferences.isEnableAllAdsState) return
        if (activity.isFinishing || activity.isDestroyed) return

        when (currentAd) {
            AdKind.NONE -> {
                SplashState.splashFinished.set(true)
                updateState(SplashStepDone)
            }
            AdKind.APP_OPEN -> {
                val appOpenManager = AppOpenAdManager.getInstance()
                val callback = appOpenListener.value
                // The show is posted one second later on the main looper rather than run directly.
                Handler(activity.mainLooper).postDelayed(
                    {
                        appOpenManager.showSplashAd(activity, callback)
                    },
                    1000L
                )
            }
            AdKind.INTER -> {
                val callback = interstitialListener.value
                val interstitialManager = InterstitialAdManager.getInstance()
                // Wraps the same callback as showInterstitial, but with 1 instead of 0, and
                // resumes the interstitial rather than showing it fresh.
                val listener = ForwardingAdListener(callback, 1)
                Handler(activity.mainLooper).postDelayed(
                    {
                        interstitialManager.resumeSplashInterstitial(activity, listener, false)
                    },
                    1000L
                )
            }
            AdKind.NATIVE -> {
                SplashState.splashFinished.set(true)
                // Wait if the native ad's state ever reported something other than code 2,
                // otherwise Done.
                if (nativeShown) updateState(SplashStepWait)
                else updateState(SplashStepDone)
            }
        }
    }

    /**
     * With isReturning true, the remaining queue is kept; with false, it is rebuilt from
     * preferences. A blank or malformed JSON string yields an empty list, so showNextAd at once
     * marks the config exhausted. The 20-second timer calls resumeAd unless the activity has
     * stopped or the sequence has finished by then.
     */
    fun reloadConfig(isReturning: Boolean) {
        timeoutJob?.cancel()
        timeoutJob = activity.lifecycleScope.launch {
            delay(20_000L)
            if (stopped || finished) return@launch
            resumeAd()
        }
        if (!isReturning) {
            val cfg = BatteryApplication.preferences.splashAdConfig
            val list: List<SplashConfigModel> = try {
                if (cfg.isNotBlank()) {
                    val type = object : TypeToken<List<SplashConfigModel>>() {}.type
                    // The cast is unchecked; Gson builds the elements from the TypeToken's element
                    // type.
                    Gson().fromJson<Any>(cfg, type) as List<SplashConfigModel>
                } else emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            configList = list.toMutableList()
        }
        showNextAd()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopped = true
        timeoutJob?.cancel()
    }

    /**
     * Example: with the queue native, inter, the first call removes native; if its state emits
     * code 2, that collector cancels itself and calls back here, which removes inter and starts
     * the interstitial load.
     */
    fun showNextAd() {
        if (finished) return

        val config = configList.firstOrNull()
        if (config == null) {
            currentAd = AdKind.NONE
            configExhausted = true
            if (keepWaiting || loadFailed) {
                SplashState.splashFinished.set(true)
                updateState(SplashStepDone)
            }
            return
        }

        configList.remove(config)

        // Matching ignores case. Any other type is dropped without starting anything or changing
        // currentAd, so only the 20-second timer moves on, through resumeAd.
        when (config.type.lowercase()) {
            "native" -> {
                currentAd = AdKind.NATIVE
                NativeSplashActivity.splashConfig = config
                NativeSplashActivity.currentStep = 1
                nativeShown = false

                // Preload first, then watch the state of the same layout and ad id pair.
                val manager = ServiceLocator.nativeAdManager
                manager.loader().preload(
                    activity,
                    config.adId,
                    R.layout.layout_native_full_screen_onb
                )

                manager.loader()
                    .adState(R.layout.layout_native_full_screen_onb, config.adId)
                    .onEach { state ->
                        val stateCode = state.code
                        // Only code 2 counts as unavailable, and it moves on to the next entry.
                        // This entry's collection then ends, so a later emission of 2 does not
                        // advance the sequence again.
                        val isNativeAdAvailable = stateCode != 2

                        if (!isNativeAdAvailable) {
                            currentCoroutineContext().cancel()
                            showNextAd()
                        } else {
                            // Any code other than 2 marks the native ad as shown, and onStart
                            // later uses this to choose Wait over Done.
                            nativeShown = true
                        }
                    }
                    .launchIn(activity.lifecycleScope)
            }

            "open" -> {
                currentAd = AdKind.APP_OPEN
                AppOpenAdManager.getInstance().splashAdId = config.adId
                AppOpenAdManager.getInstance().loadSplashAd(activity, AdCallbackRouter(6, this))
            }

            "inter" -> {
                currentAd = AdKind.INTER

                val adId = config.adId
                val listener = AdEventHandler(7, this)
                val interstitialManager = InterstitialAdManager.getInstance()
                val callback = AdCallbackRouter(0, listener)

                // Both flags are reset before a new splash load, and isShowLoadingSplash is set
                // just before loadInterstitial.
                interstitialManager.isDelayValidated = false
                interstitialManager.isTimeout = false
                Log.i(
                    "AzAdmob",
                    "loadSplashInterstitalAds  start time loading:" + Calendar.getInstance().timeInMillis +
                        "    ShowLoadingSplash:" + interstitialManager.isShowLoadingSplash
                )

                // Short delay before the splash may continue, and an overall load timeout
                val delayHandler = Handler(Looper.getMainLooper())
                interstitialManager.delayHandler = delayHandler
                val delayRunnable = SplashTimeoutRunnable(interstitialManager, activity, callback, 0)
                interstitialManager.delayRunnable = delayRunnable
                // Two runnables on the main looper, mode 0 after 3 seconds and mode 1 after 30
                // seconds; both handlers and runnables are stored on the manager.
                delayHandler.postDelayed(delayRunnable, 3000L)

                val timeoutHandler = Handler(Looper.getMainLooper())
                interstitialManager.timeoutHandler = timeoutHandler
                val timeoutRunnable = SplashTimeoutRunnable(interstitialManager, activity, callback, 1)
                interstitialManager.timeoutRunnable = timeoutRunnable
                timeoutHandler.postDelayed(timeoutRunnable, 30000L)

                interstitialManager.isShowLoadingSplash = true
                InterstitialAdManager.loadInterstitial(
                    activity,
                    adId,
                    InterstitialLoadCallback(callback, activity)
                )
            }
        }
    }

    /**
     * Called by the timer. Native finishes the splash in the Wait step, and no kind falls back to
     * the next queue entry.
     */
    fun resumeAd() {
        when (currentAd) {
            AdKind.NONE -> {
                SplashState.splashFinished.set(true)
                updateState(SplashStepDone)
            }
            AdKind.APP_OPEN -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    AppOpenAdManager.getInstance()
                        .showSplashAd(activity, appOpenListener.value)
                }
            }
            AdKind.INTER -> showInterstitial()
            AdKind.NATIVE -> completeSplash()
        }
    }

    /**
     * Skipped when the activity is finishing or destroyed, so no show is attempted on a dead
     * activity.
     */
    fun showInterstitial() {
        if (activity.isFinishing || activity.isDestroyed) return

        val callback = interstitialListener.value
        InterstitialAdManager.getInstance()
            .showSplashInterstitial(activity, ForwardingAdListener(callback, 0))
    }

    /**
     * Unlike updateState, this ignores finished but respects stopped.
     */
    fun completeSplash() {
        if (stopped) return

        SplashState.splashFinished.set(true)

        stateFlow.update { SplashStepWait }
    }

    /**
     * A no-op once finished is set, so later callbacks cannot change a completed splash.
     */
    fun updateState(next: SplashStep) {
        if (finished) return
        stateFlow.update { next }
    }

    /**
     * Built on first use from ListenerFactory with 0 and cast to AdLifecycleCallback; onStart and
     * showInterstitial share the one instance.
     */
    private val interstitialListener = lazy { ListenerFactory(this, 0).invoke() as AdLifecycleCallback }

    @JvmField
    val appOpenListener = lazy { ListenerFactory(this, 1).invoke() as ForegroundAdCallback }

    /**
     * Clearing timeoutJob after cancelling it leaves no reference to a job from the destroyed
     * activity's scope.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        activity.lifecycle.removeObserver(this)
        timeoutJob?.cancel()
        timeoutJob = null
        super.onDestroy(owner)
    }
}
