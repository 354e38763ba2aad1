/*
 * MainActivity hosts the navigation graph behind a bottom bar and a banner ad, listens for battery
 * and charger broadcasts, and handles in-app update results. On startup, initView registers the
 * receivers and wires navigation and the banner. It then runs a chain: notification permission,
 * then full-screen-intent access, then reminder scheduling, then the rating dialog.
 * bannerReloadJob, bannerHidden and forceUpdate are shared between the banner, update and
 * lifecycle methods. onDestroy unregisters the receivers that initView registered, so initView
 * must have run first.
 */
package vn.fenvomex.battery5.presenter.main

import analytics.EventLogger
import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import appopen.AppResumeAdManager
import appupdate.UpdateClientHolder
import appupdate.fetchUpdateInfo
import banner.BannerAdManager
import app.main.callbacks.MainNavigationListener
import app.ui.base.BaseActivity
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.android.gms.ads.AdView
import dimanager.ViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import app.binding.MainActivityBinding
import dialog.FullScreenIntentDialog
import dialogs.RatingDialog
import dimanager.ActivityComponentHolder
import distate.SavedStateHolder
import ext.appPreferences
import ext.defaultNavOptions
import ext.gone
import ext.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import update.InAppUpdateManager
import vn.fenvomex.battery5.presenter.reminder.ReminderScheduler
import vn.fenvomex.battery5.receiver.BatteryStateReceiver
import vn.fenvomex.battery5.receiver.ChargerStateReceiver

/**
 * Serves as a GeneratedComponentManager by handing generatedComponent to a lazily built
 * ActivityComponentHolder.
 */
class MainActivity : BaseActivity<MainActivityBinding>(R.layout.main_activity), GeneratedComponentManager<Any> {

	companion object {
		const val DEFAULT_ZERO = 0
	}

	lateinit var navController: NavController
	lateinit var receiver: BatteryStateReceiver
	lateinit var chargerReceiver: ChargerStateReceiver
	//App Update
	var forceUpdate = false
	var pendingFlag = false
	var retryCount = DEFAULT_ZERO
	var categoryPosition: Int? = null
	var categoryId: String? = null
	/**
	 * Holds at most one pending delayed banner show; reloadBanner and onDestroy cancel it.
	 */
	var bannerReloadJob: Job? = null
	var launchCount = DEFAULT_ZERO
	/**
	 * Written only by setBannerVisible, as the inverse of its argument.
	 */
	@JvmField
	var bannerHidden = false
	/** The battery level in percent, as the battery receiver last reported it. */
	var batteryPercent = DEFAULT_ZERO
	//DaggerHilt
	@get:JvmName("componentManagerField")
	@Volatile
	var componentManager: ActivityComponentHolder? = null
	/**
	 * Guards the creation of componentManager in getComponentManager; the volatile field lets the
	 * unlocked first check see a holder built on another thread.
	 */
	val componentLock = Any()
	var injected = false
	var savedStateHolder: SavedStateHolder? = null

	init {
		addOnContextAvailableListener {
			if (!injected) {
				injected = true
			}
		}
	}

	/**
	 * The settings screen's result is ignored: on return, reminders are scheduled and the rating
	 * dialog is considered whether or not access was granted.
	 */
	val fullScreenIntentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
		ReminderScheduler.schedule(this)
		showRatingDialog()
	}
	/**
	 * The permission outcome is ignored; below Android 14 full-screen intents count as allowed, so
	 * only newer versions can divert to the settings dialog.
	 */
	val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
		val canUseFullScreenIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			(getSystemService(NOTIFICATION_SERVICE) as NotificationManager).canUseFullScreenIntent()
		} else {
			true
		}
		if (!canUseFullScreenIntent) {
			showFullScreenIntentDialog()
		} else {
			ReminderScheduler.schedule(this)
			showRatingDialog()
		}
	}
	/**
	 * Lazy, so only the manager that selectBannerAds picks gets built, except that destroyBannerAd
	 * also builds the secondary one.
	 */
	val primaryBannerAds: Lazy<BannerAdManager> = lazy {
		BannerAdManager.create(
			adsType = BannerAdManager.MAIN_ADS_BANNER,
			context = this,
		)
	}
	val secondaryBannerAds: Lazy<BannerAdManager> = lazy {
		BannerAdManager.create(
			adsType = BannerAdManager.CHECKOUT_ADS_BANNER,
			context = this,
		)
	}

	/**
	 * Cancelling first collapses repeated ad callbacks into one show; after one second
	 * setBannerVisible(true) reloads only if the selected ad isn't loaded, and lifecycleScope
	 * drops the job on destroy.
	 */
	fun scheduleBannerReload() {
		bannerReloadJob?.cancel()
		Log.d((tag), "countDownReloadBanner: ")
		bannerReloadJob = lifecycleScope.launch {
			delay(1000L)
			setBannerVisible(true)
		}
	}

	/**
	 * Navigates only when the current destination is known and differs, so reselecting the current
	 * tab does nothing; navigate's exceptions, such as an id missing from the graph, are logged
	 * instead of thrown.
	 */
	fun navigateToDestination(destinationId: Int) {
		val navOptions = defaultNavOptions()
		try {
			if (navController.currentDestination?.id != null &&
				navController.currentDestination?.id != destinationId
			) {
				navController.navigate(destinationId, null, navOptions)
			}
		} catch (e: Exception) {
			Log.e(tag, "${e.message}")
		}
	}

	/**
	 * Double-checked locking: the second null test inside the lock keeps two threads from each
	 * building a holder.
	 */
	fun getComponentManager(): ActivityComponentHolder {
		// Lazy initialization with component lock
		if (componentManager == null) {
			synchronized(componentLock) {
				if (componentManager == null) {
					componentManager = ActivityComponentHolder(this)
				}
			}
		}
		return componentManager!!
	}

	/**
	 * The preference is read on every call, so changing it switches which manager later calls use,
	 * while each lazy manager is still built only once.
	 */
	fun selectBannerAds(): BannerAdManager {
		val showPrimaryBannerAds = appPreferences().isPrimaryBannerEnabled
		return if (showPrimaryBannerAds)
			primaryBannerAds.value else
			secondaryBannerAds.value
	}

	/**
	 * Removes only the first AdView found, returning right after removeView so the loop never
	 * indexes past the shrunken child list; runCatching swallows any failure.
	 */
	fun destroyBannerAd() {
		runCatching {
			secondaryBannerAds.value.stopLoading()
			val bannerContainer: ViewGroup = binding.flBanner
			val childCount = bannerContainer.childCount
			for (index in 0 until childCount) {
				val child = bannerContainer.getChildAt(index)
				if (child is AdView) {
					child.destroy()
					bannerContainer.removeView(child)
					return
				}
			}
		}
	}

	/**
	 * Runs the superclass destroy step for onDestroy, then drops the creation extras that onCreate
	 * stored on the holder.
	 */
	fun releaseResources() {
		super.onDestroy()
		savedStateHolder?.extras = null
	}

	/**
	 * Cancelling the delayed show keeps a direct load from being followed by a second,
	 * timer-driven one.
	 */
	fun reloadBanner() {
		bannerReloadJob?.cancel()
		selectBannerAds().load()
	}

	/**
	 * Showing reloads only an unloaded ad; hiding stops loading, hides the bottom bar and removes
	 * the AdView, leaving flBanner's visibility as it was.
	 */
	fun setBannerVisible(visible: Boolean) {
		bannerHidden = !visible
		if (visible) {
			val selectedAd = selectBannerAds()
			if (!selectedAd.isLoaded) reloadBanner()
			binding.bottomNavView.visible()
			binding.flBanner.visible()
		} else {
			selectBannerAds().stopLoading()
			binding.bottomNavView.gone()
			destroyBannerAd()
		}
	}

	/**
	 * Settings open only from the dialog's click, through fullScreenIntentLauncher, whose callback
	 * continues the chain.
	 */
	fun showFullScreenIntentDialog() {
		val dialog = FullScreenIntentDialog()
		dialog.onClick = {
			fullScreenIntentLauncher.launch(Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT))
		}
		dialog.show(supportFragmentManager, FullScreenIntentDialog::class.simpleName)
	}

	/**
	 * Shows the dialog at most once, and only when the launch count matches one of the configured
	 * counts.
	 */
	fun showRatingDialog() {
		if (!appPreferences().isRatingDialogDisabled) {
			val preferences = appPreferences()
			// Launch counts (comma separated) at which the rating dialog appears
			val ratingShowTimes: List<String> = try {
				preferences.ratingDialogShowTimes.split(",").toList()
			} catch (e: Exception) {
				listOf("5")
			}
			// appLaunchCount is already incremented in initView, hence the minus one: with "3,5"
			// configured, the sixth launch gives 5 and shows the dialog. Entries are compared as
			// raw strings, so " 5" would not match.
			if (ratingShowTimes.contains((preferences.appLaunchCount - 1).toString())) {
				if (!appPreferences().hasShownRatingDialog) {
					val ratingDialog = RatingDialog {}
					ratingDialog.onFinish = {}
					if (!ratingDialog.isAdded) {
						ratingDialog.show(supportFragmentManager, "ratingAppDialog")
					}
					appPreferences().hasShownRatingDialog = true
				}
			}
		}
	}

	override fun generatedComponent(): Any = getComponentManager().generatedComponent()

	override val defaultViewModelProviderFactory: ViewModelProvider.Factory
		get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

	/**
	 * Request code 1000 carries the update flow's result; acceptance sets forceUpdate and turns
	 * resume ads off.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Result of the in-app update flow
		if (requestCode == 1000) {
			if (resultCode == RESULT_OK) {
				forceUpdate = true
				AppResumeAdManager.getInstance().isResumeEnabled = false
			} else {
				// With no manager yet, a default "off_pop_up_update" manager with priority 1 is
				// installed, so non-force handling applies.
				if (InAppUpdateManager.instance == null) {
					val manager = InAppUpdateManager()
					manager.updateType = "off_pop_up_update"
					manager.priority = 1
					InAppUpdateManager.instance = manager
				}
				val config = InAppUpdateManager.instance!!
				if (config.updateType == "force_update") {
					forceUpdate = true
					AppResumeAdManager.getInstance().isResumeEnabled = false
				} else {
					forceUpdate = false
					AppResumeAdManager.getInstance().isResumeEnabled = true
				}
			}

			if (InAppUpdateManager.instance == null) {
				val manager = InAppUpdateManager()
				manager.updateType = "off_pop_up_update"
				manager.priority = 1
				InAppUpdateManager.instance = manager
			}
			val appUpdate = InAppUpdateManager.instance!!
			// Under force_update, a declined or failed update restarts the flow on the activity
			// the manager still references, each time it fails.
			if (requestCode == 1000 && resultCode != RESULT_OK) {
				Log.e("AppUpdateManager", "Update flow failed! Result code: $resultCode")
				if (appUpdate.updateType == "force_update") {
					val activity = appUpdate.activityRef?.get()
					if (activity != null) {
						appUpdate.startUpdateFlow(activity) {
							AppResumeAdManager.getInstance().isResumeEnabled = false
						}
					}
				}
			}
		}
	}

	/**
	 * Only when the application is itself a component manager is the holder kept and given this
	 * activity's creation extras if invalid; releaseResources clears them.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (application is GeneratedComponentManager<*>) {
			val holder = getComponentManager().getSavedStateHolder()
			savedStateHolder = holder
			if (holder.isInvalid()) {
				holder.extras = defaultViewModelCreationExtras
			}
		}
	}

	/**
	 * receiver and chargerReceiver are lateinit and set in initView, so destroying before initView
	 * ran would throw here.
	 */
	override fun onDestroy() {
		bannerReloadJob?.cancel()
		unregisterReceiver(receiver)
		unregisterReceiver(chargerReceiver)
		releaseResources()
	}

	override fun onResume() {
		super.onResume()
		// forceUpdate stays true for 500 ms after resuming, then resets.
		if (forceUpdate) {
			Handler(Looper.getMainLooper()).postDelayed({
				forceUpdate = false
			}, 500L)
		}
		if (InAppUpdateManager.instance == null) {
			val manager = InAppUpdateManager()
			manager.updateType = "off_pop_up_update"
			manager.priority = 1
			InAppUpdateManager.instance = manager
		}
		val updateManager = InAppUpdateManager.instance!!
		// Captured before the async fetch: while the type is force_update, every successful fetch
		// on resume restarts the update flow.
		val isForceUpdate = updateManager.updateType == "force_update"
		val updateClient = UpdateClientHolder.updateClient
		if (updateClient != null) {
			val task = updateClient.fetchUpdateInfo()
			if (task != null) {
				task.addOnSuccessListener {
					if (isForceUpdate) {
						updateManager.startUpdateFlow(this) {}
					}
				}
			}
		}
		// Set on every resume, whatever forceUpdate or the update result set earlier.
		AppResumeAdManager.getInstance().isResumeEnabled = true
	}

	override fun initView() {
		// Incremented before showRatingDialog reads it later in this method.
		appPreferences().appLaunchCount++

		binding.bottomNavView.apply {
			setOnApplyWindowInsetsListener(null)
			setOnItemSelectedListener { item ->
				navigateToDestination(item.itemId)
				true
			}
		}
		val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
		// The receiver's callback passes a pair whose second value is stored as the battery
		// percent.
		receiver = BatteryStateReceiver { state -> batteryPercent = state.second }
		registerReceiver(receiver, batteryFilter)

		chargerReceiver = ChargerStateReceiver()
		val chargerFilter = IntentFilter().apply {
			addAction(Intent.ACTION_POWER_CONNECTED)
			addAction(Intent.ACTION_POWER_DISCONNECTED)
		}
		registerReceiver(chargerReceiver, chargerFilter)

		// On Android 13+ without notification permission the request comes first and its callback
		// continues the chain; otherwise the full-screen check runs at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
			ContextCompat.checkSelfPermission(
				this,
				Manifest.permission.POST_NOTIFICATIONS
			) != PackageManager.PERMISSION_GRANTED
		) {
			notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
		} else {
			val hasFullScreenIntentPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
				val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
				notificationManager.canUseFullScreenIntent()
			} else {
				true
			}

			if (!hasFullScreenIntentPermission) {
				showFullScreenIntentDialog()
			} else {
				ReminderScheduler.schedule(this)
				showRatingDialog()
			}
		}

		val navHostFragment =
			supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
		navController = navHostFragment.navController

		// Every destination change cancels any pending delayed show and loads the selected ad
		// again.
		navController.addOnDestinationChangedListener { _, _, _ ->
			reloadBanner()
		}
		// The tabs show the bottom bar and banner and keep the bar's selection in step; other
		// screens hide them.
		navController.addOnDestinationChangedListener { controller, destination, _ ->
			MainNavigationListener(this).onDestinationChanged(controller, destination)
		}

		// Each ad callback schedules the one-second delayed show.
		selectBannerAds().run {
			attachTo(binding.flBanner)
			adCallbacks.add { scheduleBannerReload() }
		}
		reloadBanner()
		// The flag makes launch_home a one-time event per preference store.
		if (!appPreferences().hasLoggedLaunchHome) {
			EventLogger.logEvent(null, "launch_home")
			appPreferences().hasLoggedLaunchHome = true
		}
	}
}
