/*
 * Shows the language picker and its confirm step, then moves on to the next screen once a language
 * is chosen. The view model's uiState feeds the adapter. A tap either opens LanguageDupActivity
 * with this intent's extras or, on that screen, updates the selection. The same screen serves
 * first launch and settings: isSetting shows the back control and sends navigateNext to
 * MainActivity instead of ApplyLanguageActivity. Subclasses hook into initAdHelper,
 * preloadOnboardingAds and nativeAdController, which onPostSetup calls in that order.
 */
package vn.fenvomex.battery5.presenter.language

import app.util.AppUtils
import android.view.View
import androidx.activity.viewModels
import android.content.Intent
import androidx.core.view.ViewCompat
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import inter.InterstitialAdHelper
import dagger.hilt.android.AndroidEntryPoint
import vn.fenvomex.battery5.domain.model.BACKGROUND_LANGUAGE
import vn.fenvomex.battery5.presenter.apply.ApplyLanguageActivity
import vn.fenvomex.battery5.presenter.main.MainActivity
import ads.AdManager
import ads.AdPlacementType
import ads.AdManager as NativeAdController
import base.launch
import download.RemoteConfigLoader
import app.binding.PickerBaseBinding
import util.FullScreenWindow
import app.language.ActivityBase
import app.language.LanguageAdapter
import app.language.LanguageScreenProvider
import app.language.LanguageSelectionListener
import app.language.LanguageViewModel
import collection.scroll.LayoutType
import inter.AdHelperHolder
import analytics.Analytics
import app.util.AppUtils.Companion.collectWhenStarted
import app.util.AppUtils.Companion.getColorRes
import app.util.AppUtils.Companion.getDrawableRes
import app.util.AppUtils.Companion.getSpManager
import app.util.AppUtils.Companion.setDebouncedClickListener

/**
 * Open so the variants can replace nativeAdController, initAdHelper and preloadOnboardingAds.
 */
@AndroidEntryPoint
open class LanguageActivity : ActivityBase<PickerBaseBinding>() {
    /**
     * Its isSetting, isLanguageDup and isWaitingData flags choose the analytics events, the back
     * control's visibility and what a tap does.
     */
    val viewModel: LanguageViewModel by viewModels()
    private val adapter by lazy {
        // The provider is invoked with 0 and its result is cast; any result that is not a
        // LanguageAdapter throws on first use.
        LanguageScreenProvider(this, 0)() as LanguageAdapter
    }
    /**
     * Subclasses return their own controller, so this one is created only when nativeAdController is
     * not overridden.
     */
    private val adController by lazy { NativeAdController(this) }

    override fun onSetupComplete() {
        // Null data is skipped, so the list keeps its previous contents until a non-null list
        // arrives.
        collectWhenStarted(viewModel.uiState) { state ->
            state.data?.let { adapter.submitList(it) }
        }
    }

    /**
     * Called once from onPostSetup, which sets the placement and starts the load.
     */
    open fun nativeAdController(): NativeAdController {
        return adController
    }

    open fun initAdHelper() {
        // Skipped for premium users and when opened from settings, which leaves adHelper
        // uninitialized.
        if (!getSpManager().isPremium() && !viewModel.isSetting) {
            val current = AdHelperHolder.instance
            // The existing shared helper is reused with this activity; a new one is created only
            // when none exists.
            if (current == null) {
                AdHelperHolder.instance = InterstitialAdHelper(this)
            } else {
                current.attach(this)
            }
            // The !! holds because the branch above always leaves a non-null instance.
            val updated = AdHelperHolder.instance!!
            if (current == null) {
                // Only a newly created helper loads; a reused one keeps whatever it already holds.
                updated.load(true)
            }
            adHelper = updated
        }
    }

    open fun preloadOnboardingAds() {
        // ONBOARDING gets 3 instead of 2 when the remote two-ads flag is on, while ONBOARDING_FULL
        // always gets 2.
        AdManager.preload(this, AdPlacementType.ONBOARDING, if (RemoteConfigLoader.instance.twoAdsNativeOnboarding) 3 else 2, 8)
        AdManager.preload(this, AdPlacementType.ONBOARDING_FULL, 2, 8)
    }

    fun navigateNext() {
        // Saved before either launch, so the selection is stored whichever screen follows.
        getSpManager().saveLanguage(viewModel.selectedLanguage)
        if (viewModel.isSetting) {
            // From settings, countLoginApp is lowered by one before MainActivity starts.
            getSpManager().countLoginApp -= 1
            launch(
                MainActivity::class.java, null
            )
        } else
            launch(ApplyLanguageActivity::class.java, null)
        // Both paths finish this activity, so it is gone from the back stack.
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        // Clears the host set in onPostSetup before the activity is destroyed.
        adapter.host = null
        super.onDestroy()
    }

    override fun onPostSetup() {
        initAdHelper()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }
        FullScreenWindow.drawBehindSystemBars(window)
        FullScreenWindow.hideNavigationBar(window)

        val preference = getSpManager()
        // First-open events are logged only outside settings, and the dup check wins over waiting
        // data.
        if (preference.isFirstOpenApp && !viewModel.isSetting) {
            if (viewModel.isLanguageDup) {
                Analytics.logEvent(null, "ufo_language_dup")
            } else if (viewModel.isWaitingData) {
                Analytics.logEvent(null, "ufo_language_waiting_data")
            } else {
                Analytics.logEvent(null, "ufo_language")
            }
        }

        preloadOnboardingAds()

        val nativeAd = nativeAdController()
        nativeAd.setPlacement("native_language")
        nativeAd.load()
        // The remote color name picks one of two themes: BLACK gives a dark background with white
        // text, and any other value gives white with black text.
        if (BACKGROUND_LANGUAGE.valueOfName(RemoteConfigLoader.instance.uiLanguageModel.color) == BACKGROUND_LANGUAGE.BLACK) {
            binding.root.setBackgroundColor(getColorRes(R.color.color_131313))
            binding.imgChoose.background =
                getDrawableRes(R.drawable.shape_bg_green_corner_48)
            binding.imgChoose.setTextColor(getColorRes(R.color.color_33FFA9))
            binding.contentText.setTextColor(getColorRes(R.color.white))
            binding.tvLoadingData.setTextColor(getColorRes(R.color.white))
        } else {
            binding.root.setBackgroundColor(getColorRes(R.color.white))
            binding.imgChoose.background =
                getDrawableRes(R.drawable.bg_ad_native_button)
            binding.imgChoose.setTextColor(getColorRes(R.color.black))
            binding.contentText.setTextColor(getColorRes(R.color.black))
            binding.tvLoadingData.setTextColor(getColorRes(R.color.black))
        }
        val back = binding.imgBack
        if (viewModel.isSetting) {
            AppUtils.showView(back)
        } else {
            // INVISIBLE rather than GONE, so the hidden back control still takes up its space in
            // the layout.
            back.setVisibility(View.INVISIBLE)
        }
        // The back control also calls navigateNext, so leaving by it saves the current selection.
        setDebouncedClickListener(back) {
            navigateNext()
        }
        binding.listView.run {
            setItemViewCacheSize(50)
            // POSITION_KEY carries the vertical scroll offset that the picker passes on when it
            // opens the confirm screen; it is 0 when absent.
            setupLayout(
                LayoutType.LINEARLAYOUT_VERTICAL,
                intent.getIntExtra(
                    "POSITION_KEY", 0
                ))
            setBaseAdapter(this@LanguageActivity.adapter)
            this@LanguageActivity.adapter.host = {
            }
            // A tap on the picker opens the confirm screen with that language checked; on the
            // confirm screen a tap moves the check.
            this@LanguageActivity.adapter.languageSelectionListener = LanguageSelectionListener { info ->
                if (viewModel.isLanguageDup) {
                    viewModel.selectLanguage(info)
                } else {
                    val intent = Intent(this@LanguageActivity, LanguageDupActivity::class.java)
                    // This intent's extras are copied first, so the three keys set after them
                    // override any extras with the same names.
                    intent.putExtras(this@LanguageActivity.intent)
                    intent.putExtra("ITEM_LANGUAGE_KEY", info)
                    intent.putExtra("IS_LANGUAGE_DUP_KEY", true)
                    intent.putExtra("POSITION_KEY", computeVerticalScrollOffset())
                    startActivity(intent)
                    // The picker finishes, so going back from the confirm screen does not return
                    // to it.
                    finish()
                }
            }
        }

        // Outside settings, waiting data is logged only when isLanguageDup also holds, unlike the
        // first-open events above; in settings, isWaitingData is not checked.
        if (!viewModel.isSetting) {
            if (!viewModel.isLanguageDup) {
                Analytics.logEvent(null, "launch_language")
            } else if (viewModel.isWaitingData) {
                Analytics.logEvent(null, "launch_language_waiting_data")
            } else {
                Analytics.logEvent(null, "launch_language_dup")
            }
        } else {
            if (!viewModel.isLanguageDup) {
                Analytics.logEvent(null, "launch_language_setting")
            } else {
                Analytics.logEvent(null, "launch_language_dup_setting")
            }
        }
    }

    /**
     * Assigned only in initAdHelper's non-premium, non-settings path. Reading it otherwise
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adHelper: InterstitialAdHelper

}
