package vn.fenvomex.battery5.presenter.language

import androidx.lifecycle.lifecycleScope
import com.facebook.login.y_2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ads.AdManager as NativeAdController
import app.language.LanguageDupSelectionCoroutine
import login.LoginHolder as SessionHolder
import app.util.AppUtils.Companion.getSpManager
import app.util.AppUtils.Companion.setDebouncedClickListener

@AndroidEntryPoint
class LanguageDupActivity : LanguageActivity() {

    /**
     * A separate controller from the base one, which stays uncreated.
     */
    private val adController by lazy { NativeAdController(this) }

    override fun nativeAdController(): NativeAdController {
        return adController
    }

    override fun initAdHelper() {
        super.initAdHelper()
        // After super, SessionHolder.current is already set, so this branch always takes the
        // e(this) path.
        if (!getSpManager().isPremium()
            && !viewModel.isSetting
        ) {
            val current = SessionHolder.current
            if (current == null) {
                SessionHolder.current = y_2(this)
            } else {
                current.e(this)
            }
            val updated = SessionHolder.current!!
            if (current == null) {
                updated.b(true)
            }
            session = updated
            loadingDialog = updated
            lifecycleScope.launch {
                LanguageDupSelectionCoroutine(this@LanguageDupActivity)
            }
        }
        // Bound outside the premium check, so the choose button navigates for every user.
        setDebouncedClickListener(binding.imgChoose) {
            navigateNext()
        }
    }

    /**
     * The shared ad helper, dismissed before this screen moves on.
     */
    @JvmField
    var loadingDialog: y_2? = null

    /**
     * Empty, so this screen preloads no onboarding placements.
     */
    override fun preloadOnboardingAds() {

    }
}
