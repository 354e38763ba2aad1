/*
 * Reuses the language screen as its confirm step. After the shared interstitial setup, it also
 * keeps the helper as loadingDialog, runs a selection coroutine in lifecycleScope and wires the
 * choose button to navigateNext. It keeps its own native ad controller and skips the onboarding
 * preloads.
 */
package vn.fenvomex.battery5.presenter.language

import androidx.lifecycle.lifecycleScope
import inter.InterstitialAdHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ads.AdManager as NativeAdController
import app.language.LanguageDupSelectionCoroutine
import inter.AdHelperHolder
import app.util.AppUtils.Companion.getSpManager
import app.util.AppUtils.Companion.setDebouncedClickListener

@AndroidEntryPoint
class LanguageDupActivity : LanguageActivity() {

    private val adController by lazy { NativeAdController(this) }

    override fun nativeAdController(): NativeAdController {
        return adController
    }

    override fun initAdHelper() {
        super.initAdHelper()
        // After super, AdHelperHolder.instance is already set, so this branch always takes the
        // attach(this) path.
        if (!getSpManager().isPremium()
            && !viewModel.isSetting
        ) {
            val current = AdHelperHolder.instance
            if (current == null) {
                AdHelperHolder.instance = InterstitialAdHelper(this)
            } else {
                current.attach(this)
            }
            val updated = AdHelperHolder.instance!!
            if (current == null) {
                updated.load(true)
            }
            adHelper = updated
            loadingDialog = updated
            // The coroutine is tied to this activity's lifecycle and is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch {
                LanguageDupSelectionCoroutine(this@LanguageDupActivity)
            }
        }
        // Set outside the premium and settings check, so the choose button works for every user.
        setDebouncedClickListener(binding.imgChoose) {
            navigateNext()
        }
    }

    /**
     * The shared ad helper, dismissed before this screen moves on.
     */
    @JvmField
    var loadingDialog: InterstitialAdHelper? = null

    override fun preloadOnboardingAds() {

    }
}
