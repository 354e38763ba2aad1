// Stand-in for the ad maker's native-ad library (not served): one native ad slot of a screen.
// A slot made for an ad unit loads by itself when its screen resumes. load() asks the network for
// a native ad of the slot's placement; the stand-in network has no fill, so the slot's container
// and shimmer are hidden and every registered listener is told onAdFailedToLoad. Nothing is shown.
package ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads2.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import common.AdError2
import adholders.NativeAd2
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference
import nativead.NativeAdSize

class AdManager private constructor(
    activity: Activity?,
    val owner: LifecycleOwner?,
    var placement: AdPlacementType?,
    private val containerProvider: (() -> Any?)?,
    private val shimmerProvider: (() -> Any?)?,
) {
    constructor(activity: Activity) : this(activity, activity as? LifecycleOwner, null, null, null)

    constructor(fragment: Fragment) : this(fragment.activity, fragment, null, null, null)

    constructor(
        activity: Activity,
        placement: AdPlacementType,
        owner: LifecycleOwner,
        rightNativeAdView: () -> Any?,
        shimmerContainer: () -> Any?,
    ) : this(activity, owner, placement, rightNativeAdView, shimmerContainer)

    /** A slot for one ad unit, with an optional high-floor unit tried first. */
    constructor(
        activity: Activity,
        adId: String,
        enabled: Boolean,
        layoutId: Int,
        highFloorId: String?,
        highFloorEnabled: Boolean,
        metaLayoutId: Int?,
    ) : this(activity, activity as? LifecycleOwner, null, null, null) {
        key = if (highFloorEnabled && highFloorId != null) highFloorId else adId
        this.enabled = enabled || highFloorEnabled
        this.layoutId = layoutId
        // Such a slot loads by itself each time its screen resumes, unless it holds an ad or is
        // loading; the request goes out after the screen has attached its views and listeners.
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && loadedAd == null && !isLoading.get()) load()
        })
    }

    /** The ad unit the slot asks for. */
    inner class AdUnit {
        val id: String get() = key ?: placement?.name ?: ""
    }

    /** Listeners of one event source. */
    class Registry {
        val callbacks: MutableList<AdListener> = ArrayList()
        val listeners: MutableList<AdListener> get() = callbacks
    }

    /** What the slot shows: a cached ad or a new request. */
    inner class Controller {
        val cachedAd: NativeAd? get() = AdPlacements.take(placement)

        fun dispatch(action: Any) {
            if (action is adstate.ShowCachedAd) show(action.ad as? NativeAd) else load()
        }
    }

    /** The slot's view as a whole. */
    inner class SlotView {
        fun hide() {
            container?.visibility = View.GONE
            shimmer?.visibility = View.GONE
        }
    }

    val activityRef: WeakReference<Activity> = WeakReference(activity)
    val lifecycleOwner: LifecycleOwner get() = owner ?: activityRef.get() as LifecycleOwner
    val isLoading = AtomicBoolean(false)
    var retryJob: Job? = null
    val adUnit = AdUnit()
    var key: String? = null
    var enabled = true
    var layoutId = 0
    var size: NativeAdSize = NativeAdSize.DEFAULT
    var fallback: Any? = null
    var loadedAd: NativeAd? = null
    private var containerView: ViewGroup? = null
    private var shimmerView: View? = null
    val callbackRegistry = Registry()
    val loadingIndicator = Registry()
    val adView = SlotView()
    private val controller = Controller()

    val container: ViewGroup? get() = containerView ?: containerProvider?.invoke() as? ViewGroup
    val shimmer: View? get() = shimmerView ?: shimmerProvider?.invoke() as? View

    fun controller() = controller

    fun setPlacement(key: String) { this.key = key }
    fun setup(key: String) { this.key = key }
    fun setAdKey(key: String) { this.key = key }
    fun attachContainer(view: ViewGroup) { containerView = view }
    fun setAdContainer(view: ViewGroup) { containerView = view }
    fun setContainer(view: ViewGroup) { containerView = view }
    fun attachShimmer(view: View) { shimmerView = view }
    fun setShimmerView(view: View) { shimmerView = view }
    fun setAdSize(size: NativeAdSize) { this.size = size }
    fun setFallbackAd(ad: Any) { fallback = ad }

    /** Asks the network for an ad; with no fill the slot is hidden and listeners hear of it. */
    fun load() {
        val activity = activityRef.get()
        if (activity == null || !enabled) {
            onFailed(LoadAdError.noFill())
            return
        }
        shimmer?.visibility = View.VISIBLE
        isLoading.set(true)
        AdLoader.Builder(activity, key ?: placement?.name ?: "")
            .forNativeAd { ad -> show(ad) }
            .withAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = onFailed(error)
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun loadAd() = load()

    fun loadAd(key: Any) {
        this.key = key.toString()
        load()
    }

    /** Reloads when asked to, else shows what is loaded. */
    fun refresh(reload: Boolean) = if (reload || loadedAd == null) load() else showAd()

    /** Shows the loaded ad, or keeps the slot hidden when there is none. */
    fun showAd() = show(loadedAd)

    fun show(ad: NativeAd?) {
        loadedAd = ad
        if (ad == null) {
            adView.hide()
            return
        }
        shimmer?.visibility = View.GONE
        container?.visibility = View.VISIBLE
    }

    fun skipCallback(event: String) = Log.v("NativeAdHelper", "$event: no load in progress")

    fun finishLoading(event: String) {
        isLoading.set(false)
        Log.v("NativeAdHelper", "$event: load finished")
    }

    private fun onFailed(error: LoadAdError) {
        isLoading.set(false)
        adView.hide()
        val adError = AdError2(error)
        (callbackRegistry.callbacks + loadingIndicator.listeners).forEach { it.onAdFailedToLoad(adError) }
    }

    companion object {
        /** Keeps a loaded ad for the slot and shows it. */
        @JvmStatic
        fun storeNativeAd(manager: AdManager, ad: NativeAd2) = manager.show(ad.nativeAd)

        @JvmStatic
        @JvmOverloads
        fun preload(activity: Activity, type: AdPlacementType?, count: Int = 1, extra: Any? = null) =
            AdPlacements.preload(activity, type, count, extra)
    }
}
