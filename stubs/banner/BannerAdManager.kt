// Stand-in for the ad maker's banner library (not served): one banner slot of a screen. load()
// asks the network for a banner (the slot's alternate unit after a failure, when enabled); the
// stand-in network has no fill, so the slot's container and shimmer are hidden, the registered
// callbacks hear onAdFailedToLoad and nothing is shown.
package banner

import ads.AdPlacementType
import admob.AdmobManager
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.db.AdConfig
import callbacks.AdCallback
import com.google.android.gms.ads.LoadAdError

class BannerAdManager private constructor(
    private val activityProvider: () -> Activity?,
    val owner: LifecycleOwner?,
    val config: AdConfig,
    var placement: AdPlacementType? = null,
    private val containerProvider: (() -> Any)? = null,
    private val shimmerProvider: (() -> Any)? = null,
) {
    constructor(activity: Activity, owner: LifecycleOwner, config: AdConfig) :
        this({ activity }, owner, config)

    constructor(fragment: Fragment) : this({ fragment.activity }, fragment, AdConfig("", true, false))

    constructor(
        activity: Activity,
        placement: AdPlacementType,
        owner: LifecycleOwner,
        container: () -> Any,
        shimmer: () -> Any,
    ) : this({ activity }, owner, AdConfig(placement.name, true, false), placement, container, shimmer)

    var showLoading = true
    var isLoaded = false
        private set
    var isLoading = false
        private set
    var alternateEnabled = false
    var position: String
        get() = config.position
        set(value) { config.position = value }
    var alternateId: String?
        get() = config.alternateId
        set(value) { config.alternateId = value }
    private var containerView: ViewGroup? = null
    private var shimmerView: View? = null

    /** Told of each impression, so the screen can reload its banner. */
    val adCallbacks: MutableList<() -> Unit> = ArrayList()
    val callbacks: MutableList<AdCallback> = ArrayList()

    val container: ViewGroup? get() = containerView ?: containerProvider?.invoke() as? ViewGroup
    val shimmer: View? get() = shimmerView ?: shimmerProvider?.invoke() as? View

    fun attach(view: ViewGroup) { containerView = view }
    fun attachTo(view: ViewGroup) { containerView = view }
    fun setShimmer(view: View) { shimmerView = view }

    fun load() {
        val activity = activityProvider()
        if (activity == null || !config.enabled) {
            hide()
            return
        }
        if (isLoading) return
        isLoading = true
        if (showLoading) shimmer?.visibility = View.VISIBLE
        val secondary = if (alternateEnabled) config.alternateId else null
        AdmobManager.getInstance().loadBanner(activity, config.adUnitId, secondary, object : AdCallback() {
            override fun onBannerLoaded(bannerView: ViewGroup) {
                isLoading = false
                isLoaded = true
                shimmer?.visibility = View.GONE
                container?.apply {
                    removeAllViews()
                    addView(bannerView)
                    visibility = View.VISIBLE
                }
                callbacks.toList().forEach { it.onBannerLoaded(bannerView) }
            }

            override fun onAdFailedToLoad(error: LoadAdError?) {
                isLoading = false
                isLoaded = false
                hide()
                callbacks.toList().forEach { it.onAdFailedToLoad(error) }
            }

            override fun onAdImpression() {
                callbacks.toList().forEach { it.onAdImpression() }
                adCallbacks.toList().forEach { it() }
            }
        })
    }

    fun reloadAd() = reload()

    fun reload() {
        isLoaded = false
        load()
    }

    fun stopLoading() {
        isLoading = false
    }

    private fun hide() {
        shimmer?.visibility = View.GONE
        container?.visibility = View.GONE
    }

    companion object {
        const val MAIN_ADS_BANNER = "MAIN_ADS_BANNER"
        const val CHECKOUT_ADS_BANNER = "CHECKOUT_ADS_BANNER"

        /** The banner slot of the given kind on the main screen. */
        @JvmStatic
        fun create(adsType: String, context: Activity): BannerAdManager =
            BannerAdManager({ context }, context as? LifecycleOwner, AdConfig(adsType, true, true))
    }
}
