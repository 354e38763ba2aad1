package vn.fenvomex.battery5.presenter.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.util.AppUtils
import dialogs.DurationSheet
import kotlinx.coroutines.withContext
import vn.fenvomex.battery5.presenter.language.LanguageActivity
import androidx.lifecycle.lifecycleScope
import banner.AdManager
import app.ui.base.BaseMediaFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SettingsBaseBinding
import dialogs.RatingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import placement.PlacementAdModel
import utils.hide
import utils.onContentClick
import vn.fenvomex.battery5.BatteryApplication

@AndroidEntryPoint
class SettingFragment : BaseMediaFragment<SettingsBaseBinding>() {

    private val adsHelper = RatingDialog(0)
    private var adInitialized = false

    /**
     * Created on first use, which is inside setupViews, so requireContext is only called once the
     * fragment is attached.
     */
    private val adsViewModel: AdManager by lazy {
        AdManager({ requireContext() }, adsHelper.adsProvider)
    }

    override fun setupViews() {
        (binding.ivLanguage.binding.tailIcon as ImageView).hide()
        binding.ivLanguage.initView()
        val name = BatteryApplication.preferences.getCurrentLanguage().getName()
        if (name != null) {
            binding.ivLanguage.setTextLanguage(name)
        }
        binding.ivLanguage.onContentClick { onLanguageClick() }
        (binding.ivDuration.binding.tailIcon as ImageView).hide()
        binding.ivDuration.initView()
        binding.ivDuration.setTextLanguage(getString(BatteryApplication.preferences.durationText))
        binding.ivDuration.onContentClick { onDurationClick() }
        BatteryApplication.preferences.languageDevice.observe(this) {
            onLanguageChanged(it)
        }
        // Dispatchers.Main posts the block, so onDeviceLoaded runs after setupViews has returned,
        // not inline.
        lifecycleScope.launch(Dispatchers.Main) {
            onDeviceLoaded()
        }

        binding.ivYourDevice.initView()
        binding.ivYourDevice.onContentClick { onDeviceClick() }

        binding.ivHelp.initView()
        binding.ivHelp.onContentClick { onHelpClick() }
        binding.itemEighth.setOnClickListener {
            onItemEighthClick()
        }
        binding.itemSeventh.setOnClickListener {
            setOnItemSeventhClick()
        }

        binding.privacyPolicy.onContentClick { onPrivacyClick() }
        binding.ternOfService.onContentClick {
            onTermsClick()
        }

        loadAdsSection()

        adsViewModel.apply {
            setContainer(binding.frAds)
            setAdShimmerLoading(binding.shimmerBanner.shimmerContainerBanner as ShimmerFrameLayout)
            // Container and shimmer are rebound to each new binding, but the SETTING placement is
            // requested only once per fragment instance, even if setupViews runs again.
            if (!adInitialized) {
                setAd(PlacementAdModel.SETTING)
                adInitialized = true
            }
        }
    }

    override fun navigateToHome() {
        resetBackStack(R.id.homeFragment)
    }

    /** The language picker, which from here saves the choice and returns to Main. */
    private fun onLanguageClick() {
        startActivity(Intent(requireContext(), LanguageActivity::class.java).putExtra("IS_SETTING_KEY", true))
    }

    private val durationObserver = Observer<Pair<Int, Long>> { binding.ivDuration.setTextLanguage(getString(it.first)) }

    /** The duration sheet; the row shows the duration it saves. */
    private fun onDurationClick() {
        BatteryApplication.preferences.durationLive.observe(viewLifecycleOwner, durationObserver)
        DurationSheet().show(childFragmentManager, "duration bottom sheet")
    }

    /** The device's model, shown on the "your device" row. */
    private suspend fun onDeviceLoaded() {
        val device = withContext(Dispatchers.Default) { "${Build.MANUFACTURER} ${Build.MODEL}" }
        binding.ivYourDevice.setTextLanguage(device)
    }

    private fun onDeviceClick() {
        openSystemScreen(Intent(Settings.ACTION_DEVICE_INFO_SETTINGS))
    }

    private fun onHelpClick() {
        navigate(R.id.helpFragment)
    }

    /** Rate us. */
    private fun setOnItemSeventhClick() {
        RatingDialog().show(childFragmentManager, "rating")
    }

    /** Share the app's store page. */
    private fun onItemEighthClick() {
        val text = getString(R.string.share_app_text, STORE_URL + requireContext().packageName)
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(share, getString(R.string.share_app)))
    }

    private fun onPrivacyClick() {
        openSystemScreen(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
    }

    private fun onTermsClick() {
        openSystemScreen(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_of_service_url))))
    }

    private fun openSystemScreen(intent: Intent) {
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            AppUtils.showToast(this, exception.message)
        }
    }

    companion object {
        const val STORE_URL = "https://play.google.com/store/apps/details?id="
    }
}
