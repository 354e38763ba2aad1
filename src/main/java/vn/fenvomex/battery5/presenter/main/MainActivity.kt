package vn.fenvomex.battery5.presenter.main

import analytics.Analytics
import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.main.callbacks.MainNavigationListener
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ads.AppOpenManager as AppResumeAdManager
import app.util.AppUtils
import appupdate.UpdateClientHolder
import banner.BannerAdManager
import app.ui.base.BaseActivity
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.binding.MainActivityBinding
import dialog.FullScreenIntentDialog
import dialogs.RatingDialog
import app.util.AppUtils.Companion.getSpManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import update.InAppUpdateManager
import vn.fenvomex.battery5.receiver.BatteryStateReceiver
import vn.fenvomex.battery5.receiver.ChargerStateReceiver
import vn.fenvomex.battery5.presenter.reminder.ReminderScheduler

class MainActivity : BaseActivity<MainActivityBinding>(R.layout.main_activity) {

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
	var cachedCount: Int? = null
	var cachedKey: String? = null
	var appUpdateLauncher: Job? = null
	var launchCount = DEFAULT_ZERO
	var bannerHidden = false
	/** The battery level in percent, from the last ACTION_BATTERY_CHANGED. */
	var batteryPercent = DEFAULT_ZERO

	/**
	 * The settings result is ignored. Returning from the settings screen always continues to the
	 * rating dialog, whether or not access was granted.
	 */
	val fullScreenIntentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
		ReminderScheduler.schedule(this)
		showRatingDialog()
	}
	/**
	 * Whatever the user chose for notifications, the flow continues. It checks full-screen intent
	 * access on 34+ and otherwise goes straight to the rating dialog.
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

	fun scheduleBannerReload() {
		// Cancelling the pending job first means several ad callbacks in a row lead to a single
		// reload, 1 s after the last one.
		appUpdateLauncher?.cancel()
		Log.d((tag), "countDownReloadBanner: ")
		appUpdateLauncher = lifecycleScope.launch {
			delay(1000L)
			setBannerVisible(true)
		}
	}

	fun navigateToDestination(destinationId: Int) {
		val navOptions = AppUtils.getSlideTransitions()
		try {
			// Navigation is skipped when there is no current destination or the target is already
			// shown, so reselecting a tab does nothing.
			if (navController.currentDestination?.id != null &&
				navController.currentDestination?.id != destinationId
			) {
				navController.navigate(destinationId, null, navOptions)
			}
		} catch (e: Exception) {
			Log.e(tag, "${e.message}")
		}
	}

	fun selectBannerAds(): BannerAdManager {
		val showPrimaryBannerAds = getSpManager().isPrimaryBannerEnabled
		return if (showPrimaryBannerAds)
			primaryBannerAds.value else
			secondaryBannerAds.value
	}

	fun destroyBannerAd() {
		runCatching {
			// Touching the lazy value creates the secondary banner manager even if it was never
			// selected.
			secondaryBannerAds.value.stopLoading()
			val bannerContainer: ViewGroup = binding.flBanner
			val childCount = bannerContainer.childCount
			for (index in 0 until childCount) {
				val child = bannerContainer.getChildAt(index)
				if (child is AdView) {
					child.destroy()
					bannerContainer.removeView(child)
					// Only the first AdView is destroyed. Returning right away also avoids reading
					// indexes that have shifted after removeView.
					return
				}
			}
		}
	}

	fun releaseResources() {
		// This carries the super.onDestroy call for onDestroy. Both receivers are unregistered
		// before it runs.
		super.onDestroy()
	}

	fun reloadBanner() {
		appUpdateLauncher?.cancel()
		selectBannerAds().load()
	}

	fun setBannerVisible(visible: Boolean) {
		bannerHidden = !visible
		if (visible) {
			val selectedAd = selectBannerAds()
			if (!selectedAd.isLoaded) reloadBanner()
			AppUtils.showView(binding.bottomNavView)
			AppUtils.showView(binding.flBanner)
		} else {
			selectBannerAds().stopLoading()
			AppUtils.hideView(binding.bottomNavView)
			destroyBannerAd()
		}
	}

	fun showFullScreenIntentDialog() {
		val dialog = FullScreenIntentDialog()
		dialog.onClick = {
			fullScreenIntentLauncher.launch(Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT))
		}
		dialog.show(supportFragmentManager, FullScreenIntentDialog::class.simpleName)
	}

	fun showRatingDialog() {
		if (!getSpManager().isFinishRate) {
			val preferences = getSpManager()
			// Launch counts (comma separated) at which the rating dialog appears
			val ratingShowTimes: List<String> = try {
				preferences.dialogRateReturnCount.split(",").toList()
			} catch (e: Exception) {
				listOf("5")
			}
			// appLaunchCount was already incremented in onPostSetup before this runs, so subtracting
			// 1 compares against the count before this launch. With ratingDialogShowTimes "3,5"
			// and the count now at 6, "5" matches and the dialog can show. Entries are compared as
			// exact strings, so an entry with a space does not match.
			if (ratingShowTimes.contains((preferences.countLoginApp - 1).toString())) {
				if (!getSpManager().isShowRating) {
					val ratingDialog = RatingDialog {}
					ratingDialog.fallbackDismiss = {}
					if (!ratingDialog.isAdded) {
						ratingDialog.show(supportFragmentManager, "ratingAppDialog")
					}
					getSpManager().isShowRating = true
				}
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Result of the in-app update flow
		if (requestCode == 1000) {
			if (resultCode == RESULT_OK) {
				forceUpdate = true
				AppResumeAdManager.getInstance().isResumeEnabled = false
			} else {
				// A missing manager falls back to a non-forced configuration with priority 1, so
				// an absent config never forces an update.
				if (InAppUpdateManager.instance == null) {
					val manager = InAppUpdateManager()
					manager.updateType = "off_pop_up_update"
					manager.priority = 1
					InAppUpdateManager.instance = manager
				}
				val config = InAppUpdateManager.instance!!
				// With a forced update, a declined or failed flow keeps resume ads off and
				// restarts the flow below.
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
			if (requestCode == 1000 && resultCode != RESULT_OK) {
				Log.e("AppUpdateManager", "Update flow failed! Result code: $resultCode")
				if (appUpdate.updateType == "force_update") {
					// The flow restarts only if the activity held by activityRef is still
					// reachable.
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

	override fun onDestroy() {
		appUpdateLauncher?.cancel()
		unregisterReceiver(receiver)
		unregisterReceiver(chargerReceiver)
		releaseResources()
	}

	override fun onResume() {
		super.onResume()
		if (forceUpdate) {
			// forceUpdate is cleared 500 ms after resume rather than immediately.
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
		val isForceUpdate = updateManager.updateType == "force_update"
		val updateClient = UpdateClientHolder.updateClient
		if (updateClient != null) {
			val task = updateClient.appUpdateInfo
			if (task != null) {
				task.addOnSuccessListener {
					// The update type is read once, before the fetch, so a later change to it does
					// not affect this callback.
					if (isForceUpdate) {
						updateManager.startUpdateFlow(this) {}
					}
				}
			}
		}
		AppResumeAdManager.getInstance().isResumeEnabled = true
	}

	override fun onPostSetup() {
		// This must stay ahead of the permission branch below, because showRatingDialog reads the
		// updated count.
		getSpManager().countLoginApp++

		binding.bottomNavView.apply {
			// The four tabs, unless the layout's bar already has a menu.
			if (menu.size() == 0) inflateMenu(R.menu.bottom_nav_menu)
			setOnApplyWindowInsetsListener(null)
			setOnItemSelectedListener { item ->
				// Each tab opens the screen of the same name.
				navigateToDestination(when (item.itemId) {
					R.id.batteryAlarm -> R.id.batteryAlarmFragment
					R.id.gallery -> R.id.galleryFragment
					R.id.setting -> R.id.settingFragment
					else -> R.id.homeFragment
				})
				true
			}
		}
		if (UpdateClientHolder.updateClient == null) {
			UpdateClientHolder.updateClient = AppUpdateManagerFactory.create(applicationContext)
		}
		val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
		receiver = BatteryStateReceiver { state -> batteryPercent = state.second }
		registerReceiver(receiver, batteryFilter)

		chargerReceiver = ChargerStateReceiver()
		val chargerFilter = IntentFilter().apply {
			addAction(Intent.ACTION_POWER_CONNECTED)
			addAction(Intent.ACTION_POWER_DISCONNECTED)
		}
		registerReceiver(chargerReceiver, chargerFilter)

		// Below 33 there is no runtime notification permission, and below 34 full-screen intents
		// count as allowed. Only the check that applies on this device can block the rating
		// dialog.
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
		// The tabs' graph, unless the layout's host already has one.
		if (navController.currentDestination == null) navController.setGraph(R.xml.mobile_navigation)

		// Every destination change requests a fresh banner load and keeps the bottom bar in step.
		navController.addOnDestinationChangedListener { controller, destination, _ ->
			reloadBanner()
			MainNavigationListener(this).onDestinationChanged(controller, destination)
		}

		selectBannerAds().run {
			attachTo(binding.flBanner)
			adCallbacks.add { scheduleBannerReload() }
		}
		reloadBanner()
		// The preference flag limits this event to once for as long as preferences persist, not
		// once per launch.
		if (!getSpManager().isTrackingHome) {
			Analytics.logEvent(null, "launch_home")
			getSpManager().isTrackingHome = true
		}
	}
}
