/*
 * Variant of the language picker that also loads its native ad right after setting up the
 * interstitial helper and lets the choose button confirm the current selection. It keeps the base
 * screen's list, theming and analytics but preloads no onboarding ads.
 */
package vn.fenvomex.battery5.presenter.language.language2

import ads.AdManager
import androidx.lifecycle.lifecycleScope
import inter.InterstitialAdHelper
import dagger.hilt.android.AndroidEntryPoint
import app.util.AppUtils.Companion.setDebouncedClickListener
import app.util.AppUtils.Companion.getSpManager
import kotlinx.coroutines.launch
import inter.AdHelperHolder

@Suppress("DEPRECATION")
@AndroidEntryPoint
class LanguageNewDupActivity : LanguageNewActivity() {

    override val adManager: AdManager by lazy {
        AdManager(this)
    }

    override fun initAdHelper() {
        super.initAdHelper()
        if (!getSpManager().isPremium()) {
            val current = AdHelperHolder.instance
            if (current == null) {
                AdHelperHolder.instance = InterstitialAdHelper(this)
            } else {
                current.attach(this)
            }
            val holder = AdHelperHolder.instance!!
            if (current == null) {
                holder.load(true)
            }
            adHelper = holder
            // Launched on lifecycleScope, so the load call is tied to this activity's lifecycle.
            lifecycleScope.launch {
                adManager.load()
            }
        }
        // The base class sets no listener on imgChoose; here it navigates with whatever is
        // selected, debounced against rapid taps.
        setDebouncedClickListener(mBinding.imgChoose) {
            navigateNext()
        }
    }

    override fun preloadAds() {

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
