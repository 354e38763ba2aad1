/*
 * Builds the settings screen. Each row is filled from the app's preferences and wired to a handler
 * that opens another activity, a bottom sheet, a dialog, a system screen or a link. setupViews
 * sets the stored language name first, and onLanguageChanged may then replace it with the device
 * language. The device name is filled later in a coroutine. Intents to outside screens go through
 * openSystemScreen, so a missing handler becomes a toast rather than a crash. The ad manager is
 * built lazily and gets its placement once per fragment instance, guarded by adInitialized.
 */
package vn.fenvomex.battery5.presenter.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.util.Locale
import androidx.lifecycle.Observer
import app.util.AppUtils
import dialogs.DurationSheet
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import banner.AdManager
import banner.AdsHelper
import app.ui.base.BaseMediaFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SettingsBaseBinding
import dialogs.RatingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import placement.PlacementAdModel
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.presenter.language.LanguageActivity

@AndroidEntryPoint
class SettingFragment : BaseMediaFragment<SettingsBaseBinding>(R.layout.setting_fragment) {

    private val adsHelper = AdsHelper()
    /**
     * Stays true for the fragment's lifetime, so a view recreated on the same instance does not
     * set the placement again.
     */
    private var adInitialized = false

    /**
     * The context is passed as a lambda, so requireContext is read only when the manager calls it,
     * not when the manager is built.
     */
    private val adManager: AdManager by lazy {
        AdManager({ requireContext() }, adsHelper.adsProvider)
    }

    override fun setupViews() {
        AppUtils.hideView(binding.ivLanguage.binding.tailIcon)
        binding.ivLanguage.updateContent()
        val name = BatteryApplication.preferences.getCurrentLanguage().name
        // The stored language's name may be null; then the row keeps what updateContent put there.
        if (name != null) {
            binding.ivLanguage.setTextLanguage(name)
        }
        AppUtils.setDebouncedClickListener(binding.ivLanguage) { onLanguageClick() }
        AppUtils.hideView(binding.ivDuration.binding.tailIcon)
        binding.ivDuration.updateContent()
        binding.ivDuration.setTextLanguage(getString(BatteryApplication.preferences.durationText))
        AppUtils.setDebouncedClickListener(binding.ivDuration) { onDurationClick() }
        // Runs after the stored name is set, so while no language is chosen the device language
        // wins. For example, a device value "fr" shows as the display name of French in the
        // default locale.
        onLanguageChanged(BatteryApplication.preferences.languageDevice)
        // lifecycleScope cancels this coroutine if the fragment is destroyed before the device
        // name is written.
        lifecycleScope.launch(Dispatchers.Main) {
            onDeviceLoaded()
        }

        binding.ivYourDevice.updateContent()
        AppUtils.setDebouncedClickListener(binding.ivYourDevice) { onDeviceClick() }

        binding.ivHelp.updateContent()
        AppUtils.setDebouncedClickListener(binding.ivHelp) { onHelpClick() }
        binding.itemEighth.setOnClickListener {
            onShareClick()
        }
        binding.itemSeventh.setOnClickListener {
            onRateClick()
        }

        AppUtils.setDebouncedClickListener(binding.privacyPolicy) { onPrivacyClick() }
        AppUtils.setDebouncedClickListener(binding.ternOfService) {
            onTermsClick()
        }

        loadAdsSection()

        // The container and the shimmer are set on every call because a recreated view brings a
        // new binding. Only setAd is guarded.
        adManager.apply {
            setContainer(binding.frAds)
            setAdShimmerLoading(binding.shimmerBanner.shimmerContainerBanner)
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
        // The extras mark the picker as opened from settings and pass the current language.
        startActivity(Intent(requireContext(), LanguageActivity::class.java).putExtra("IS_SETTING_KEY", true)
            .putExtra("ITEM_LANGUAGE_KEY", BatteryApplication.preferences.getCurrentLanguage()))
    }

    /**
     * Shows the string resource id from the first element of the pair; the Long in the second
     * element is not used here.
     */
    private val durationObserver = Observer<Pair<Int, Long>> { binding.ivDuration.setTextLanguage(getString(it.first)) }

    /** While no language is chosen yet the language row names the device's language. */
    private fun onLanguageChanged(deviceLanguage: String) {
        if (!BatteryApplication.preferences.isLanguageSelected() && deviceLanguage.isNotEmpty()) {
            binding.ivLanguage.setTextLanguage(Locale(deviceLanguage).displayLanguage)
        }
    }

    /** The duration sheet; the row shows the duration it saves. */
    private fun onDurationClick() {
        // Bound to viewLifecycleOwner, so durations saved by the sheet update the row until the
        // view is destroyed.
        BatteryApplication.preferences.durationLive.observe(viewLifecycleOwner, durationObserver)
        DurationSheet().show(childFragmentManager, "duration bottom sheet")
    }

    /** The device's model, shown on the "your device" row. */
    private suspend fun onDeviceLoaded() {
        // Builds manufacturer, a space, then model, off the main thread; the row is written back
        // on Main.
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
    private fun onRateClick() {
        RatingDialog().show(childFragmentManager, "rating")
    }

    /** Share the app's store page. */
    private fun onShareClick() {
        // The link is STORE_URL followed by this app's package name, inserted into the
        // share_app_text format string.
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

    /** The ad section shows only while the settings native slot (N014) is on. */
    private fun loadAdsSection() {
        // This only hides the section. Nothing here shows it again, so it stays hidden for this
        // view once the flag was off.
        if (!BatteryApplication.preferences.isEnableN014State2) {
            AppUtils.hideView(binding.frAds)
        }
    }

    /**
     * Used for intents whose target may be absent on the device. An ActivityNotFoundException is
     * shown as a toast with its message, and nothing else is tried.
     */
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
