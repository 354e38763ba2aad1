package vn.fenvomex.battery5.presenter.language

import androidx.lifecycle.lifecycleScope
import com.facebook.login.y_2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ads.AdManager as NativeAdController
import login.LoginHolder as SessionHolder
import utils.getSpManager
import utils.setDebouncedClickListener

@AndroidEntryPoint
class LanguageDupActivity : LanguageActivity() {

    /**
     * A separate controller from the base one, which stays uncreated.
     */
    private val tracker by lazy { NativeAdController(this) }

    override fun nativeAdTracker(): NativeAdController {
        return tracker
    }

    override fun showConsentForm() {
        super.showConsentForm()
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
            if (SessionHolder.current == null) {
                updated.b(true)
            }
            session = updated
            lifecycleScope.launch {
            }
        }
        // Bound outside the premium check, so the choose button navigates for every user.
        binding.imgChoose.setDebouncedClickListener {
            navigateNext()
        }
    }

    /**
     * Empty, so this screen preloads no onboarding placements.
     */
    override fun logOnboardingEvents() {

    }
}
