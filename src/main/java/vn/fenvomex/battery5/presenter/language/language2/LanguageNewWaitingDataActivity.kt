/*
 * Variant of the language picker that shows a loading label and spinner until the language
 * repository emits, then hides both; it preloads no onboarding ads.
 */
package vn.fenvomex.battery5.presenter.language.language2

import ads.AdManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
@AndroidEntryPoint
class LanguageNewWaitingDataActivity : LanguageNewActivity() {

    override val adManager: AdManager by lazy {
        AdManager(this)
    }

    override fun preloadAds() {

    }

    override fun onPostSetup() {
        super.onPostSetup()
        mBinding.tvLoadingData.visibility = View.VISIBLE
        mBinding.prLoading.visibility = View.VISIBLE
        // Collects on lifecycleScope until the activity is destroyed; the first emission hides the
        // loading views and later ones set the same GONE state again.
        lifecycleScope.launch {
            viewModel.repository.collect {
                mBinding.tvLoadingData.visibility = View.GONE
                mBinding.prLoading.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
