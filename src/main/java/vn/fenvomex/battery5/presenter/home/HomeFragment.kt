/*
 * Builds the home screen: a vertical grid of themes fed by HomeViewModel, plus ad preloading and a
 * one-time rating offer. setupContent reads the launch count and category from MainActivity, asks
 * the view model for state and attaches the adapter to the list. observeState then pushes each
 * emitted list into that adapter. Interstitial loads go through shared SplashState fields, and
 * their isLoading flags stop a second request from starting while one is pending. The fragment is
 * registered on the event bus from onStart to onStop, so a sticky PassStateEvent can reload state
 * when the launch count was zero at setup.
 */
package vn.fenvomex.battery5.presenter.home

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.fragment.app.viewModels
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import rewarded.RewardedAdGate
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vn.fenvomex.battery5.presenter.main.MainActivity
import vn.fenvomex.battery5.presenter.widget.collection.CollectionView
import adloader.InterstitialLoader
import ads.AdManager
import ads.AdPlacementType
import app.ui.base.BaseMediaFragment
import app.binding.CollectionHomeBinding
import dialogs.RatingDialog
import event.Event
import eventbus.EventBusManager
import events.PassStateEvent
import home.HomeAction
import home.HomeAdapter
import home.HomeViewModel
import inter.InterCallback
import inter.PriorityInterCallback
import inter.SplashState
import listener.HomeListHost
import collection.scroll.LayoutType
import tracking.Analytics
import utils.collectWhenStarted
import utils.getSpManager

@AndroidEntryPoint
class HomeFragment : BaseMediaFragment<CollectionHomeBinding>(R.layout.home_fragment) {

    /**
     * Zero means no launch count has been taken yet. onEvent only reloads state while this is still
     * zero.
     */
    private var takenLaunchCount = 0
    /**
     * Scoped to this fragment by viewModels(), so the state survives configuration changes but not
     * the fragment's removal.
     */
    val viewModel: HomeViewModel by viewModels()
    /**
     * Created on first use in setupContent and kept for the fragment's lifetime; only its host is
     * dropped in onDestroyView.
     */
    private val adapter by lazy {
        HomeAdapter(this)
    }

    override fun setupContent() {
        // sentUfoHome lives in the companion object, so the first-open event is logged at most
        // once per process, not once per fragment.
        if (getSpManager().isFirstOpenApp() && !sentUfoHome) {
            sentUfoHome = true
            Analytics.log(null, "ufo_home")
        }
        // Stored so onEvent can tell whether a usable count was taken; a zero here leaves the
        // reload to a later PassStateEvent.
        this.takenLaunchCount = mainActivity().launchCount
        viewModel.launchState(takenLaunchCount.toString(), mainActivity().categoryPosition, mainActivity().categoryId)

        setColorTextHeading()

        getSpManager().homeShown = true

        val collection = binding<CollectionHomeBinding>().collection
        CollectionView.setupLayout(collection, LayoutType.GRIDLAYOUT_VERTICAL, 0, 12)
        collection.setBaseAdapter(adapter)
        // The host is set after the adapter is attached and is cleared again in onDestroyView.
        adapter.host = HomeListHost(this).apply {
        }

        onSetupViews()
        // These placements are preloaded on every setup; the permission placement below is added
        // only while the permission is still missing.
        AdManager.preload(mainActivity(), AdPlacementType.BATTERY_INFO, 0, 12)
        AdManager.preload(mainActivity(), AdPlacementType.CHARGING, 0, 12)
        AdManager.preload(mainActivity(), AdPlacementType.EXIT, 0, 12)
        loadInterstitial(mainActivity())
        loadSecondInterstitial(mainActivity())
        RewardedAdGate.preload(mainActivity())
        SplashState.adEvents.observe(viewLifecycleOwner) {
        }
        if (!getSpManager().isPermissionGranted()) {
            AdManager.preload(requireActivity(), AdPlacementType.PERMISSION, 0, 12)
        }
    }

    // Loads the interstitial on every odd count, from the priority unit when it is enabled.
    private fun loadInterstitial(activity: MainActivity) {
        val preference = getSpManager()
        // The priority unit is used only when the priority flag and isPriorityAdsAllowed both
        // hold. In either branch, with no usable cached ad, an interCount of 3 starts a load and 4
        // does not.
        if (preference.priorityInterEnabled && preference.isPriorityAdsAllowed()) {
            if (!SplashState.isLoadingInter) {
                val interAd = SplashState.interAd
                if ((interAd == null || !interAd.isAvailable()) && getSpManager().isInterEnabled() && SplashState.interCount % 2 == 1) {
                    // Set before load so any later call sees it and skips starting another
                    // request.
                    SplashState.isLoadingInter = true
                    InterstitialLoader.getInstance().load(activity, "YOUR_PRIORITY_INTER_AD_UNIT_ID", PriorityInterCallback(activity, 1))
                }
            }
        } else if (!SplashState.isLoadingInter && getSpManager().isInterEnabled()) {
            val interAd = SplashState.interAd
            if ((interAd == null || !interAd.isAvailable()) && SplashState.interCount % 2 == 1) {
                SplashState.isLoadingInter = true
                InterstitialLoader.getInstance().load(activity, "YOUR_INTER_AD_UNIT_ID", InterCallback(0))
            }
        }
    }

    /**
     * Unlike loadInterstitial, this has no interCount check. Without the priority unit it hands off
     * to SplashState.loadSecondInter.
     */
    private fun loadSecondInterstitial(activity: MainActivity) {
        val preference = getSpManager()
        if (preference.prioritySecondInterEnabled && preference.isPriorityAdsAllowed()) {
            if (!SplashState.isLoadingSecondInter) {
                val secondInterAd = SplashState.secondInterAd
                // A load starts only when no second ad is cached or the cached one is no longer
                // available.
                if (secondInterAd == null || !secondInterAd.isAvailable()) {
                    SplashState.isLoadingSecondInter = true
                    InterstitialLoader.getInstance().load(activity, "YOUR_PRIORITY_SECOND_INTER_AD_UNIT_ID", PriorityInterCallback(activity, 0))
                }
            }
        } else {
            // Whether anything loads on this path is decided inside SplashState.
            SplashState.loadSecondInter(activity)
        }
    }

    override fun observeState() {
        collectWhenStarted(viewModel.state) {
            // Each state holds the whole list: header, category row, then the themes.
            adapter.submitList(it.data)

        }
    }

    override fun resetBackStack() {
        // ratingOffered is set even when the dialog was already added, so the rating dialog is
        // offered at most once per fragment instance.
        if (!ratingOffered) {
            if (!ratingDialog.isAdded) {
                ratingDialog.show(childFragmentManager, RatingDialog::class.simpleName)
            }
            ratingOffered = true
        }
    }

    private fun setColorTextHeading() {
        val navTitle = binding<CollectionHomeBinding>().navTitle
        // The title's rendered width in pixels sets the gradient length, so one cycle of the three
        // colors spans the title and REPEAT tiles it past that width. The gradient runs diagonally
        // from the top-left to (width, textSize).
        val text = navTitle.paint.measureText(navTitle.text.toString())
        val textShader: Shader = LinearGradient(
            0f,
            0f,
            text,
            navTitle.textSize, intArrayOf(
                Color.parseColor("#33FFA9"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#33FFA9")
            ),
            null,
            Shader.TileMode.REPEAT
        )
        // The width is measured only once, so the title text must already be set; a longer text
        // set later would repeat the gradient.
        navTitle.paint.shader = textShader
    }

    /**
     * Created once per fragment instance; resetBackStack shows it on the child fragment manager.
     */
    private val ratingDialog = RatingDialog {

    }

    var ratingOffered: Boolean = false

    /** Back on Home asks whether to leave the app (HomeAction kind 1). */
    override fun navigateToHome() {
        // Hands the back action to HomeAction with this fragment as its owner.
        HomeAction(this, 1).invoke()
    }

    override fun onStart() {
        super.onStart()
        // The bus holder is created if absent before registering. Registration delivers the latest
        // sticky Event to onEvent at once.
        if (EventBusManager.instance == null) {
            synchronized(EventBusManager::class.java) {
                EventBusManager.instance = EventBusManager(0)
            }
        }
        if (EventBusManager.instance != null) {
            EventBusManager.register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBusManager.instance == null) {
            synchronized(EventBusManager::class.java) {
                EventBusManager.instance = EventBusManager(0)
            }
        }
        // Unregistering here pairs with onStart, so events are only delivered while the fragment
        // is started.
        if (EventBusManager.instance != null) {
            EventBusManager.unregister(this)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter, which outlives the view, holds no host tied to the
        // destroyed view.
        adapter.host = null
        super.onDestroyView()
    }

    /**
     * Handled on the main thread; being sticky, an event posted before onStart is still handled
     * once the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onEvent(event: Event) {
        super.onEvent(event)
        // Only the first usable launch count reloads state. If it is still zero, a later event
        // tries again. The category position and id are not resent.
        if (event is PassStateEvent && takenLaunchCount == 0) {
            this.takenLaunchCount = mainActivity().launchCount
            viewModel.launchState(mainActivity().launchCount.toString(), null, null)
        }
    }

    companion object {
        @JvmField
        var sentUfoHome = false
    }

}
