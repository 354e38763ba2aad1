/*
 * Shows a full-screen charging screen. It binds its views by hand and watches battery broadcasts,
 * then either plays the applied theme's animation and sound or, in alarm mode, shows the alarm
 * text, plays an alarm sound and may vibrate. onCreate must first run injectIfNeeded, which
 * performs the base onCreate and prepares the creation-extras holder, and onDestroy undoes this
 * through releaseComponents. Each battery report updates the percentage and then either restarts
 * the ChargingCountDown or tears the screen down. Two timers run side by side: chargingTimer,
 * restarted on resume and cancelled on stop, and countDownTimer, replaced on every resume and
 * every charging report.
 */
package vn.fenvomex.battery5.presenter.charging

import admanager.AdManager
import ads.AdSettings
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.os.Vibrator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.base.FullscreenUiListener
import app.binding.IncludedBatteryBinding
import app.theme.ThemeManager
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import download.ThemeRepository
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dimanager.ViewModelFactories
import compat.BaseCompatActivity
import components.ComponentManager
import contracts.ComponentProvider
import coroutines.AppScope
import coroutines.CoroutineBuilders
import coroutines.DispatcherProvider
import countdown.ChargingCountDown
import androidx.lifecycle.viewmodel.MutableCreationExtras
import holders.CreationExtrasHolder
import layouts.ActivityChargingBinding
import helper.InjectionListener
import listeners.ChargingAdListener
import locale.LocaleHelper
import media.MusicPlayer
import nativead.AdViewBinding
import playback.PlayerFacade
import report.CrashReportBuilder
import screen.NativeAdLoaderFactory
import screen.ChargingClickListener
import screen.ChargingTimer
import util.getSpManager
import util.hideView
import vibration.VibrationController
import vibration.VibrationPattern
import views.ViewBinder
import vn.fenvomex.battery5.presenter.widget.RippleBackground
import vn.fenvomex.battery5.receiver.BatteryStateReceiver

/**
 * Full-screen charging screen. When started with KEY_ALARM_BATTERY it also shows the alarm text,
 * plays a sound and may vibrate. Outside alarm mode it closes itself when the battery receiver
 * reports false in pair.first.
 */
class ChargingActivity : BaseCompatActivity(), ComponentProvider {
    @Volatile
    var activityComponentManager: ComponentManager? = null
    /**
     * Monitor for the double-checked creation in componentManager(), so at most one
     * ComponentManager is built.
     */
    val componentManagerLock = Any()
    var injected = false
    /**
     * Set in injectIfNeeded and has its extras cleared in releaseComponents, so the extras are not
     * kept after destroy.
     */
    var savedStateHolder: CreationExtrasHolder? = null

    private lateinit var binding: ActivityChargingBinding
    private lateinit var receiver: BatteryStateReceiver

    lateinit var musicPlayer: MusicPlayer
    lateinit var vibrationController: VibrationController

    /**
     * Read from the intent in onCreate. It picks the alarm or theme path, decides whether an
     * unplug report closes the screen, and decides what onPause stops.
     */
    private var isAlarmBattery = false

    init {
        addContextListener(InjectionListener(this, 1))
    }

    /**
     * The loader is created on first access of value, at the end of onCreate.
     */
    private val nativeAdLoader = lazy(NativeAdLoaderFactory(this, 0))

    /**
     * Runs for 30 seconds in total (30 * 1000 ms) with a tick every 1000 ms.
     */
    private val chargingTimer = ChargingTimer(30 * 1000L, 1000L)

    /**
     * Runs before onCreate, so the locale has to be applied here for resources loaded later to use
     * it. A null saved code falls back to "en".
     */
    override fun attachBaseContext(newBase: Context) {
        // Lấy ngôn ngữ đã lưu
        val savedLang = getSpManager().getLanguage().code

        // Áp dụng ngôn ngữ
        LocaleHelper.applyLanguage(newBase, savedLang ?: "en")
        super.attachBaseContext(newBase)
    }
    /**
     * Null until the first resume or charging report. Each replacement cancels the previous timer
     * first, so only one countdown runs at a time.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Routes view models created for this activity through ViewModelFactories, wrapping the
     * default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first because it performs the base onCreate; nothing may touch the window or
        // views before it.
        injectIfNeeded(savedInstanceState)
        musicPlayer = MusicPlayer(this)
        // The nullable cast means a missing vibrator service gives a controller with a null
        // vibrator instead of failing here.
        vibrationController = VibrationController(getSystemService(VIBRATOR_SERVICE) as Vibrator?)
        Log.e("zzzz","onCreate: ChargingActivity")
        CrashReportBuilder.attach(this)
        // full screen
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Lay the content out under the system bars.
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN);

        window.decorView.setOnSystemUiVisibilityChangeListener(FullscreenUiListener(this, 2))
        // Inflated without a parent, so the root can go to setContentView only after every
        // required child has been found.
        val inflate  = layoutInflater.inflate(R.layout.activity_charging, null, false)

        // Bind the views of activity_charging.xml
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
        // Each lookup throws a NullPointerException naming the resource when the layout lacks that
        // view, so a layout change fails here at once.
        val currentCharge = ViewBinder.findChildById(R.id.current_charge, inflate) as TextView?
            ?: throw missingView(R.id.current_charge)
        val frAds = ViewBinder.findChildById(R.id.frAds, inflate) as FrameLayout?
            ?: throw missingView(R.id.frAds)
        val closeButton = ViewBinder.findChildById(R.id.ic_close, inflate) as ImageView?
            ?: throw missingView(R.id.ic_close)
        val includeNativeView = ViewBinder.findChildById(R.id.includeNative, inflate)
            ?: throw missingView(R.id.includeNative)
        val includeNative = AdViewBinding.bind(includeNativeView)
        val includedBatteryView = ViewBinder.findChildById(R.id.includedBattery, inflate)
            ?: throw missingView(R.id.includedBattery)
        val includedBattery = IncludedBatteryBinding.bind(includedBatteryView)
        // Only checked for presence; the ripple view is not kept in the binding.
        ViewBinder.findChildById(R.id.rippleBg, inflate) as RippleBackground?
            ?: throw missingView(R.id.rippleBg)
        val startChargingText = ViewBinder.findChildById(R.id.start_charging, inflate) as TextView?
            ?: throw missingView(R.id.start_charging)
        val root = inflate as ConstraintLayout
        // The root is passed twice: once as the binding root and once as the container that gets a
        // click listener below.
        binding = ActivityChargingBinding(
            root, currentCharge, frAds, closeButton, includeNative, includedBattery, startChargingText, root
        )
        setContentView(root)

        // The alarm path plays the alarm sound and may vibrate; otherwise the applied theme shows.
        isAlarmBattery = this.intent.getBooleanExtra("KEY_ALARM_BATTERY", false)
        if (isAlarmBattery) {
            val title = this.intent.getStringExtra("KEY_ALARM_BATTERY_TEXT")
            binding.startCharging.text = title
            hideView(binding.currentCharge)
            // adsApp
            if (getSpManager().isAlarmAdEnabled()) {
                AdSettings.getInstance().enabled = true
                AdSettings.getInstance().inChargingScreen = true
                AdSettings.getInstance().listener = ChargingAdListener(this, 1)
                AdManager.getInstance().config.add("ca-app-pub-0000000000000000/0000000000")
            }
            // Focused playback and vibration start only when the caller marks itself as
            // foreground. The alarm sound URL is loaded either way.
            val isForeground = this.intent.getBooleanExtra("KEY_IS_FOREGROUND_KEY", false)

            if (isForeground) {
                startAlarmFeedback()
            }
            // Runs after the alarm-ad block, so a disabled global ads setting overrides the
            // enabling done there.
            if (!getSpManager().isAdsEnabled()){
                AdSettings.getInstance().enabled = false
            }
            musicPlayer.playUrl("https://media.example/battery/1004/1004.mp3")
        } else {
            showCurrentTheme()
        }

        // Started here and started again in onResume, which cancels it first.
        chargingTimer.start()

        // Each report with pair.first true restarts the countdown. False cancels both timers and
        // closes the screen, except an alarm's (the low alarm fires unplugged).
        receiver = BatteryStateReceiver { pair ->
            binding.includedBattery.batteryText.text = "${pair.second} %"
            // While charging, every report cancels the countdown and starts a new one, so it
            // restarts from the beginning each time. The percentage text comes from pair.second,
            // for example 80 shows as "80 %".
            if (pair.first) {
                countDownTimer?.cancel()
                countDownTimer = ChargingCountDown(this).start()
            } else if (!isAlarmBattery) {
                // Both timers are stopped before finish so that neither fires on a closing screen.
                countDownTimer?.cancel()
                countDownTimer = null
                chargingTimer.cancel()
                finish()
            }
        }
        binding.includedBattery.statusText.visibility = View.INVISIBLE

        binding.icClose.setOnClickListener(ChargingClickListener(this, 0))
        binding.container.setOnClickListener(ChargingClickListener(this, 1))
        // Đăng ký receiver để theo dõi thông tin pin
        val batteryStatusFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the last battery
        // state at once and the receiver runs right away.
        registerReceiver(receiver, batteryStatusFilter)

        val current = getString(R.string.current_charging_1)
        // Returns 0.0 when the capacity cannot be read, and the text then shows zero.
        val availableCapacity = readBatteryCapacity(this)
        val text= String.format(current, availableCapacity)
        binding.currentCharge.text = text
        val adsApp = nativeAdLoader.value
        adsApp.setPlacement("native_charging")
        adsApp.load()
    }

    /**
     * Stops timers and playback, then runs releaseComponents, which performs the base onDestroy,
     * and unregisters the receiver last. This relies on receiver having been set in onCreate.
     */
    override fun onDestroy() {
        this.countDownTimer?.cancel()
        this.releaseComponents()
        musicPlayer.exoPlayer.release()
        chargingTimer.cancel()
        AdSettings.getInstance().inChargingScreen = false
        unregisterReceiver(receiver)
    }

    override fun onPause() {
        super.onPause()
        // Outside alarm mode the theme sound only pauses here and is not restarted in onResume.
        if (!isAlarmBattery) musicPlayer.exoPlayer.pause()
        if (isAlarmBattery) {
            // Cancels the vibrator directly and resets the flag so a later check sees vibration as
            // stopped.
            if (vibrationController.isVibrating) {
                vibrationController.vibrator?.cancel()
                vibrationController.isVibrating = false
            }
            // Pause the alarm sound
            val player = musicPlayer.player as PlayerFacade
            player.ensureAppThread()
            val core = player.core
            core.verifyAppThread()
            // Uses the same call chain as startAlarmFeedback but passes false for playWhenReady,
            // which turns playback off while keeping the player.
            core.applyPlayWhenReady(core.focusManager.requestFocus(core.playbackState(), false), 1, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts the countdown from the start, and chargingTimer is restarted
        // because onStop cancelled it.
        this.countDownTimer?.cancel()
        this.countDownTimer = ChargingCountDown(this).start()
        chargingTimer.cancel()
        chargingTimer.start()
    }

    override fun onStop() {
        super.onStop()
        chargingTimer.cancel()
    }

    /**
     * Double-checked locking: the unlocked test skips the lock once the manager exists, and the
     * second test inside the lock stops two threads from both creating one.
     */
    fun componentManager(): ComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    /**
     * Used in place of super.onCreate. The extras are stored only when the application provides
     * components and the holder reports that it needs them.
     */
    fun injectIfNeeded(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is ComponentProvider) {
            val holder = componentManager().savedStateHolder()
            savedStateHolder = holder
            if (holder.needsExtras()) {
                // The cast requires the default creation extras to be mutable; otherwise it
                // throws.
                holder.extras = defaultViewModelCreationExtras as MutableCreationExtras
            }
        }
    }

    /**
     * Performs the base onDestroy and then drops the extras, so the holder does not keep this
     * activity's extras.
     */
    fun releaseComponents() {
        super.onDestroy()
        savedStateHolder?.extras = null
    }

    private fun startAlarmFeedback() {
        // Start the alarm sound
        val player = musicPlayer.player as PlayerFacade
        player.ensureAppThread()
        val core = player.core
        core.verifyAppThread()
        val focusResult = core.focusManager.requestFocus(core.playbackState(), true)
        // The second argument is 1 when the focus result is 1 and 2 otherwise. For example, a
        // focus result of 1 passes (1, 1, true).
        core.applyPlayWhenReady(focusResult, if (focusResult != 1) 2 else 1, true)

        // The flag is set before the background coroutine starts, so onPause can cancel vibration
        // even before the pattern begins.
        vibrationController.isVibrating = true
        // Launched on the application-wide AppScope, so the pattern is not tied to this activity's
        // lifecycle.
        CoroutineBuilders.launch(
            AppScope.instance,
            DispatcherProvider.background, VibrationPattern(vibrationController, null)
        )
    }

    /**
     * The applied theme's animation fills the screen, and its sound plays when sound is on.
     */
    private fun showCurrentTheme() {
        val themeManager = ThemeManager.getInstance(this)
        // Returns quietly when no theme info exists for the current id, which leaves the preview
        // empty and plays no sound.
        val theme = themeManager.loadThemeInfo(themeManager.getCurrentThemeId()) ?: return
        val loader = ImageLoader.Builder(this).okHttpClient(ThemeRepository.client).components {
            // From API 28 (P) animated images are decoded with ImageDecoder; older versions use
            // the GIF decoder.
            add(if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) ImageDecoderDecoder.Factory() else GifDecoder.Factory())
        }.build()
        // Skipped when the layout has no preview view.
        findViewById<ImageView>(R.id.preview)?.let {
            loader.enqueue(ImageRequest.Builder(this).data(theme.animationUrl).target(it).build())
        }
        val sound = theme.soundUrl
        // Sound plays only when the sound setting is on and the theme has a non-empty sound URL.
        if (getSpManager().soundActive && !sound.isNullOrEmpty()) {
            musicPlayer.playUrl(sound)
            musicPlayer.exoPlayer.play()
        }
    }

    companion object {
        /** The battery's capacity in mAh, as the charging and battery info screens show it. */
        fun readBatteryCapacity(context: Context): Double {
            // Stays 0.0 unless the reflective call succeeds.
            var availableCapacity = 0.0
            // Reads the capacity by reflection on a hidden platform class. Any failure is caught
            // and leaves 0.0, whether it is a missing class, constructor or method, or a result
            // that is not a Double.
            try {
                val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
                val powerProfile = powerProfileClass.getConstructor(Context::class.java).newInstance(context)
                val methodGetBatteryCapacity = powerProfileClass.getMethod("getBatteryCapacity")
                availableCapacity = methodGetBatteryCapacity.invoke(powerProfile) as Double
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return availableCapacity
        }
    }
}
