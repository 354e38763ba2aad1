/*
 * A splash screen that starts a loading coroutine on create and a timeout coroutine on each
 * resume; navigateNext then routes onward by the onboarding step and stored preferences. The
 * timeout job is cancelled on pause and restarted on resume, so it never runs while the screen is
 * paused. The ad config and the step live in the companion object, so values written elsewhere
 * survive recreation of this screen.
 */
package vn.fenvomex.battery5.utils.ads.splash

import app.util.AppUtils

import app.ui.base.BaseActivity

import app.binding.LoadingBindingBase
import app.language.rlLoading

import app.splash.SplashConfigModel

import app.ads3.SplashClickListener
import app.ads3.splashLoad
import app.ads3.splashTimeout
import ads.AdManager

import download.RemoteConfigLoader

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.batterycharger.artcharginganimation.themebatteryscreen.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import vn.fenvomex.battery5.domain.model.TYPE_LANGUAGE
import vn.fenvomex.battery5.presenter.apply.ApplyLanguageActivity
import vn.fenvomex.battery5.presenter.exclusive.ExclusiveContentActivity
import vn.fenvomex.battery5.presenter.language.LanguageActivity
import vn.fenvomex.battery5.presenter.language.LanguageWaitingDataActivity
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewActivity
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewWaitingDataActivity
import vn.fenvomex.battery5.presenter.main.MainActivity
import vn.fenvomex.battery5.presenter.welcome.WelcomeActivity

@SuppressLint("CustomSplashScreen")
class NativeSplashActivity : BaseActivity<LoadingBindingBase>(R.layout.activity_native_splash) {

    companion object {
        /**
         * This is read once per instance, on first access to nativeAdManager. When it is null
         * there is no ad manager; otherwise its adId sets the placement.
         */
        var splashConfig: SplashConfigModel? = null

        // Bước hiện tại của quy trình onboarding
        var currentStep: Int = 1
    }

    var hasStarted = false
    /**
     * A handle to the loading coroutine, kept so that a repeat onCreate can cancel the earlier one
     * first.
     */
    var createJob: Job? = null
    var resumeJob: Job? = null

    // Khởi tạo binding để truy cập các thành phần trong layout
    val lazyBinding = lazy { getBindingLoadingBase(cBase ={onBindingCreated(binding)})}

    /** Runs [cBase] on the bound layout and hands back the binding; nothing calls it. */
    fun getBindingLoadingBase(cBase: () -> Unit): LoadingBindingBase {
        // The hook runs before the binding is returned, so the first read of lazyBinding triggers
        // onBindingCreated exactly once.
        cBase()
        return binding
    }

    fun onBindingCreated(binding: LoadingBindingBase) {}

    /**
     * The full-screen native ad of the splash config entry that opened this screen; none without
     * one.
     */
    val nativeAdManager: AdManager? by lazy {
        splashConfig?.let { config -> AdManager(this).apply { setPlacement(config.adId) } }
    }

    /** The ad was seen: the loader gives way to it. */
    fun hideLoading() {
        binding.rlLoading.visibility = View.GONE
    }

    /**
     * Hàm dùng để thiết lập các button cho View
     */
    fun setupButtons() {
        // Any exception while wiring the buttons is swallowed, and a layout without btnNext or
        // btnSkip just leaves that button unwired.
        runCatching {
            binding.loadingContainer.findViewById<View>(R.id.btnNext).let {
                it?.setOnClickListener(
                    SplashClickListener(this, 0)
                )
            }

            binding.loadingContainer.findViewById<View>(R.id.btnSkip).let {
                it?.setOnClickListener(
                    SplashClickListener(this, 1)
                )
            }
        }
    }

    fun navigateNext() {

        // Values other than 1, 2 or 3 launch nothing and leave this screen open.
        when (currentStep) {
            1 -> {
                // On first launch the user goes to the waiting-data variant of the language
                // screen, picked by the layout type in remote config.
                if (AppUtils.getSpManager().isFirstOpenApp) {
                    if(TYPE_LANGUAGE.valueOfName(RemoteConfigLoader.instance.uiLanguageModel.type) == TYPE_LANGUAGE.UI_LANGUAGE_LAYOUT_2){
                        launch(this, LanguageNewWaitingDataActivity::class.java, bundleOf("IS_LANGUAGE_WAITING_DATA" to true))
                    } else {
                        launch(this, LanguageWaitingDataActivity::class.java, bundleOf("IS_LANGUAGE_WAITING_DATA" to true))
                    }

                } else {
                    // Example: not first open, language selected and exclusive not due leads to
                    // MainActivity, whether or not the intro was shown.
                    if (AppUtils.getSpManager().isLanguageSelected()) {
                        if (AppUtils.getSpManager().isIntroShown()) {
                            if (AppUtils.getSpManager().shouldShowExclusive()) launch(this, ExclusiveContentActivity::class.java, null)
                            else launch(this, MainActivity::class.java, null)
                        } else {
                            if (AppUtils.getSpManager().shouldShowExclusive()) launch(this, ExclusiveContentActivity::class.java, null)
                            else launch(this, MainActivity::class.java, null)

                            finish()
                        }
                    } else {
                        // Without a saved language the picker opens, in the second layout when
                        // remote config names UI_LANGUAGE_LAYOUT_2.
                        if (TYPE_LANGUAGE.valueOfName(RemoteConfigLoader.instance.uiLanguageModel.type) == TYPE_LANGUAGE.UI_LANGUAGE_LAYOUT_2) {
                            launch(this, LanguageNewActivity::class.java, null)
                        } else {
                            launch(this, LanguageActivity::class.java, null)
                        }
                    }

                }
                finish()
            }

            2 -> {
                launch(this, ApplyLanguageActivity::class.java, null)
                finish()
            }

            3 -> {
                launch(this, WelcomeActivity::class.java, null)
                finish()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasStarted = false
        createJob?.cancel()
        // This runs in lifecycleScope, so destroying the activity cancels the load.
        createJob = lifecycleScope.launch { splashLoad(this@NativeSplashActivity) }
    }


    override fun onPause() {
        super.onPause()
        resumeJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        resumeJob?.cancel()
        // Each resume starts the timeout again from the beginning.
        resumeJob = lifecycleScope.launch { splashTimeout(this@NativeSplashActivity) }
    }
}
