/*
 * Language picker screen: it lists languages from the view model in a vertical collection, themes
 * itself from remote config, logs launch analytics and, when an item is tapped, saves that choice
 * and moves on. onSetupComplete wires the shared interstitial helper and feeds repository
 * emissions into the adapter. onPostSetup styles the views, sets up the list and click handler,
 * preloads and loads ads and logs events. isSetting from the view model decides the back button,
 * the next screen and which events fire. Subclasses change behavior by overriding adManager,
 * initAdHelper and preloadAds.
 */
package vn.fenvomex.battery5.presenter.language.language2

import app.util.AppUtils
import analytics.Analytics
import ads.AdManager
import ads.AdPlacementType
import ads.AdPlacements
import android.view.View
import androidx.activity.viewModels
import collection.scroll.LayoutType
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import inter.InterstitialAdHelper
import app.language.ActivityBase
import app.language.LanguageAdapter
import app.language.LanguageViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.language.collectionView
import app.language.initVertical
import app.binding.ActivityLanguageNewBinding
import download.RemoteConfigLoader
import app.util.AppUtils.Companion.collectWhenStarted
import app.util.AppUtils.Companion.getColorRes
import app.util.AppUtils.Companion.getDrawableRes
import app.util.AppUtils.Companion.setDebouncedClickListener
import app.util.AppUtils.Companion.getSpManager
import inter.AdHelperHolder
import navigation.launch
import vn.fenvomex.battery5.domain.model.BACKGROUND_LANGUAGE
import vn.fenvomex.battery5.presenter.apply.ApplyLanguageActivity
import vn.fenvomex.battery5.presenter.main.MainActivity

@AndroidEntryPoint
open class LanguageNewActivity : ActivityBase<ActivityLanguageNewBinding>() {

    /**
     * Set only by initAdHelper, so it stays null for premium users.
     */
    var adHelper: InterstitialAdHelper? = null

    /**
     * Holds the selection and the isSetting, isLanguageDup and isWaitingData flags that steer
     * navigation and analytics here.
     */
    val viewModel: LanguageViewModel by viewModels()

    /** The bound layout, under the name these screens use. */
    val mBinding: ActivityLanguageNewBinding get() = binding

    /**
     * Created on first access and kept for the activity's life; the repository collector and the
     * list setup share this one instance.
     */
    private val languageAdapter: LanguageAdapter by lazy { LanguageAdapter() }

    /**
     * Open so subclasses can supply their own instance; created lazily, and in this class first
     * used in onPostSetup.
     */
    open val adManager: AdManager by lazy {
        AdManager(this)
    }

    override fun onSetupComplete() {
        initAdHelper()
        // Each list the repository emits is submitted to the adapter, replacing what it shows.
        collectWhenStarted(viewModel.repository) { languages ->
            languageAdapter.submitList(languages)
        }
    }

    /**
     * Premium users skip this entirely. For others, AdHelperHolder keeps one shared instance across
     * activities: it is created on first use and rebound to this activity with attach(this) afterwards.
     */
    open fun initAdHelper() {
        if (!getSpManager().isPremium()) {
            // Reuse the shared instance, rebinding it to this activity
            val current = AdHelperHolder.instance
            if (current == null) {
                AdHelperHolder.instance = InterstitialAdHelper(this)
            } else {
                current.attach(this)
            }
            // Not null at this point: it was either assigned just above or already set.
            val holder = AdHelperHolder.instance!!
            // Loads only when the helper was created just now; an instance that already existed is
            // reattached without a new load call.
            if (current == null) {
                holder.load(true)
            }
            adHelper = holder
        }
    }

    open fun preloadAds() {
        // ONBOARDING asks for 3 when the remote flag twoAdsNativeOnboarding is on, else 2;
        // ONBOARDING_FULL always asks for 2, both with the same last argument.
        AdPlacements.preload(
            this, AdPlacementType.ONBOARDING,
            if (RemoteConfigLoader.instance.twoAdsNativeOnboarding) 3 else 2,
            8
        )
        AdPlacements.preload(this, AdPlacementType.ONBOARDING_FULL, 2, 8)
    }

    fun navigateNext() {
        // Saves the selected language first, then opens MainActivity when reached from settings or
        // ApplyLanguageActivity otherwise; finish drops this picker from the back stack either
        // way.
        getSpManager().saveLanguage(viewModel.selectedLanguage)
        if (viewModel.isSetting) {
            launch(MainActivity::class.java, null)
        } else {
            launch(ApplyLanguageActivity::class.java, null)
        }
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onPostSetup() {
        // Only a BLACK result from the remote color name gets the dark palette with a green
        // button; every other result gets the white background and black text.
        if (BACKGROUND_LANGUAGE.valueOfName(RemoteConfigLoader.instance.uiLanguageModel.color) == BACKGROUND_LANGUAGE.BLACK) {
            mBinding.root.setBackgroundColor(getColorRes(R.color.color_131313))
            mBinding.imgChoose.background = getDrawableRes(R.drawable.shape_bg_green_corner_48)
            mBinding.imgChoose.setTextColor(getColorRes(R.color.color_33FFA9))
            mBinding.tvTitle.setTextColor(getColorRes(R.color.white))
            mBinding.tvLoadingData.setTextColor(getColorRes(R.color.white))
        } else {
            mBinding.root.setBackgroundColor(getColorRes(R.color.white))
            mBinding.imgChoose.background = getDrawableRes(R.drawable.bg_ad_native_button)
            mBinding.imgChoose.setTextColor(getColorRes(R.color.black))
            mBinding.tvTitle.setTextColor(getColorRes(R.color.black))
            mBinding.tvLoadingData.setTextColor(getColorRes(R.color.black))
        }
        // The back arrow appears only in the settings flow; INVISIBLE hides it but keeps its space
        // in the layout.
        if (viewModel.isSetting) {
            AppUtils.showView(mBinding.imgBack)
        } else {
            mBinding.imgBack.visibility = View.INVISIBLE
        }
        setDebouncedClickListener(mBinding.imgBack) { finish() }
        mBinding.collectionView.apply {
            setItemViewCacheSize(50)
            // The starting position comes from the POSITION_KEY extra, 0 when absent.
            initVertical(
                LayoutType.LINEARLAYOUT_VERTICAL,
                intent.getIntExtra("POSITION_KEY", 0),
            )
            baseAdapter = languageAdapter
        }
        // First-open events fire only outside settings, and the dup flag wins over waiting-data:
        // if both are true only ufo_language_new_dup is logged.
        if (getSpManager().isFirstOpenApp && !viewModel.isSetting) {
            when {
                viewModel.isLanguageDup -> {
                    Analytics.logEvent(null, "ufo_language_new_dup")
                }

                viewModel.isWaitingData -> {
                    Analytics.logEvent(null, "ufo_language_new_waiting_data")
                }

                else -> {
                    Analytics.logEvent(null, "ufo_language_new")
                }
            }
        }

        // Clears the highlight at the stored selection, marks the tapped position, stores the item
        // and navigates at once, so one tap both picks and leaves.
        languageAdapter.itemClickListener = { _, item, position ->
            languageAdapter.updateItem(viewModel.selectedLanguage, false)
            languageAdapter.updateItem(position, true)
            viewModel.selectedLanguage = item
            navigateNext()
        }
        // Both subclasses in this package override preloadAds with an empty body, so only this
        // class preloads onboarding ads.
        preloadAds()
        adManager.apply {
            // The placement is set before load so the request uses native_language.
            setPlacement("native_language")
            load()
        }
        if (!viewModel.isSetting) {
            // The waiting-data screen logs its own event; settings has no waiting-data event.
            when {
                viewModel.isWaitingData -> Analytics.logEvent(
                    null,
                    "launch_language_new_waiting_data"
                )

                // Reached only when isWaitingData is false, so waiting data wins here, the reverse
                // of the first-open order above.
                !viewModel.isLanguageDup -> Analytics.logEvent(
                    null,
                    "launch_language"
                )

                else -> Analytics.logEvent(null, "launch_language_dup")
            }
        } else {
            // In settings isWaitingData is not checked; only the dup flag picks the event.
            when {
                !viewModel.isLanguageDup -> Analytics.logEvent(
                    null,
                    "launch_language_setting"
                )

                else -> Analytics.logEvent(null, "launch_language_dup_setting")
            }
        }
    }

    override fun onDestroy() {
        // Drops the click lambda, which captures this activity, before destruction.
        languageAdapter.itemClickListener = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
