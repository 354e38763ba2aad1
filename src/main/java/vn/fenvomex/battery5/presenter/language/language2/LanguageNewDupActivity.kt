package vn.fenvomex.battery5.presenter.language.language2

import ads.AdManager
import androidx.lifecycle.lifecycleScope
import com.facebook.login.y_2
import dagger.hilt.android.AndroidEntryPoint
import app.util.AppUtils.Companion.setDebouncedClickListener
import app.util.AppUtils.Companion.getSpManager
import kotlinx.coroutines.launch
import login.LoginHolder

@Suppress("DEPRECATION")
@AndroidEntryPoint
class LanguageNewDupActivity : LanguageNewActivity() {

    override val adManager: AdManager by lazy {
        AdManager(this)
    }

    override fun initAdHelper() {
        super.initAdHelper()
        if (!getSpManager().isPremium()) {
            val current = LoginHolder.instance
            if (current == null) {
                LoginHolder.instance = y_2(this)
            } else {
                current.e(this)
            }
            val holder = LoginHolder.instance!!
            if (current == null) {
                holder.b(true)
            }
            loginManager = holder
            // Only non-premium users trigger this ad load.
            lifecycleScope.launch {
                adManager.load()
            }
        }
        // Wired for every user. It confirms whatever viewModel.selectedLanguage currently holds.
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
