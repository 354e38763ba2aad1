package vn.fenvomex.battery5.presenter.setting

import android.widget.ImageView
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
}
