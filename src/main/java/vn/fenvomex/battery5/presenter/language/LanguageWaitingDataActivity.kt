/*
 * A language screen that also shows a loading text and progress indicator, then runs
 * DelayedLanguageRedirect in lifecycleScope. It keeps its own native ad controller and skips the
 * onboarding preloads.
 */
package vn.fenvomex.battery5.presenter.language

import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ads.AdManager as NativeAdController
import app.language.DelayedLanguageRedirect
import app.language.prLoading

@AndroidEntryPoint
class LanguageWaitingDataActivity : LanguageActivity() {

    /**
     * Returned by nativeAdController, so the base controller is never created.
     */
    private val adController by lazy {
        NativeAdController(this)
    }

    override fun nativeAdController(): NativeAdController {
        return adController
    }


    override fun onPostSetup() {
        super.onPostSetup()
        // Made visible after super.onPostSetup, which has already colored the loading text.
        binding.tvLoadingData.visibility = View.VISIBLE
        binding.prLoading.visibility = View.VISIBLE
        lifecycleScope.launch {
            // The redirect runs in lifecycleScope, so it is cancelled if this activity is
            // destroyed first.
            DelayedLanguageRedirect(this@LanguageWaitingDataActivity)(this)
        }
    }
    override fun preloadOnboardingAds() {

    }
}
