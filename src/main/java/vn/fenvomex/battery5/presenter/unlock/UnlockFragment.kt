package vn.fenvomex.battery5.presenter.unlock

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import app.ui.base.BaseMediaFragment
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import databinding.UnlockFragmentBinding
import dialogs.LoadingDialogFragment
import dialogs.SetAnimationDialog
import imagetarget.AnimationTarget
import interads.AdPlacementType
import interads.AdPlacements
import nativeads.NativeAdController
import permission.OverlayPermissionHelper
import unlockui.UnlockViewModel
import utils.onContentClick
import java.io.File
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.domain.model.ThemeInfo

@AndroidEntryPoint
class UnlockFragment : BaseMediaFragment<UnlockFragmentBinding>(R.layout.unlock_fragment) {

    private var isActionHandled = false

    private val viewModelAds: NativeAdController by lazy {
        NativeAdController(requireActivity())
    }

    private val viewModel: UnlockViewModel by viewModels<UnlockViewModel>()
    private val sharedElementState = LoadingDialogFragment()

    private val eventTracker = OverlayPermissionHelper()

    private val animationDialog = SetAnimationDialog(
        permission = { },
        isPermissionGranted = { getMainActivity().isPermissionGranted(requireContext()) },
        onSetLockScreen = {
            viewModel.setAnimationLock = true
            onUnlock()
        },
        onNegativeClick = { onBackPressed() }
    )

    override fun setupViews() {
        // isAdded stops a second copy of the dialog when views are recreated while it is still
        // showing.
        if (viewModel.setAnimationLock == true) {
            if (!animationDialog.isAdded)
                animationDialog.show(childFragmentManager, "set animation dialog")
        }
        // GIFs are decoded with ImageDecoder on API 28+, otherwise with the legacy GIF decoder
        val enhanceData = ImageLoader.Builder(requireContext()).components {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> add(ImageDecoderDecoder.Factory())
                else -> add(GifDecoder.Factory())
            }
        }

        val builder = enhanceData.build()
        val theme = viewModel.themeInfo
        // Loading dialog goes up before either image load is started.
        sharedElementState.show(requireActivity().supportFragmentManager, "")
        // Compares the text after the last dot: "anim.gif" gives "gif", "anim.GIF" does not match,
        // a URL without a dot is compared whole, and a null URL takes the else branch.
        if (theme.getAnimationUrl()?.substringAfterLast(".") == "gif") {
            Glide.with(getMainActivity())
                .load(theme.getAnimationUrl())
                .into(binding.preview)
            // Glide loads asynchronously, so the dialog closes once the request is queued, not
            // when the image appears.
            sharedElementState.dismiss()
        } else {
            // Thumbnail goes straight into the preview; the animation is delivered to
            // AnimationTarget, and both use the loader with the GIF decoder chosen above.
            builder.enqueue(
                ImageRequest.Builder(binding.preview.context).data(theme.getThumbUrl()).target(binding.preview).build()
            )
            builder.enqueue(
                ImageRequest.Builder(requireContext()).data(theme.getAnimationUrl()).target(AnimationTarget(this)).build()
            )
        }

        val fontPath = theme.getFontFamily()
        // Font is applied only from a non-empty path to a file that exists; otherwise tvPercent
        // keeps its current typeface.
        if (!fontPath.isNullOrEmpty()) {
            val fontFile = theme.getFontFamily()?.let { File(it) }
            if (fontFile != null && fontFile.exists()) {
                val typeface = Typeface.createFromFile(fontFile)
                binding.tvPercent.typeface = typeface
            }
        }
        if (viewModel.setAnimationLock == true) {
            // Sound plays only for a non-null, non-empty URL; onResume plays it again.
            theme.getSoundUrl()
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    playFile(it)
                }
        } else {
            theme.getSoundUrl()
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    playFile(it)
                }
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.downloadBtn.onContentClick {
            // Outside setup mode the button opens lock screen settings; in setup mode it goes
            // through the overlay permission flow.
            if (!viewModel.isSetupApp) {
                safeNavigate(
                    UnlockFragmentDirections.actionUnlockFragmentToSettingLockScreenGraph(
                        isSettingAppGenarelSetting = true
                    )
                )
            } else {
                // Guide value 2 means overlay access was missing when the button was pressed, 1
                // means it was granted.
                viewModel.updateGuide(if (!checkSystemAlertAccess(requireContext())) 2 else 1)
                if (!checkSystemAlertAccess(requireContext())) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        "package:${requireContext().packageName}".toUri()
                    )
                    // On API 30 and later the system overlay screen is opened and its result
                    // arrives in onActivityResult under request code 1000.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        startActivityForResult(intent, 1000)
                    } else {
                        if (checkSystemAlertAccess(getMainActivity())) {
                            if (isAccessibilitySettingsOn(getMainActivity())) {
                                saveUnlockData()
                            } else {
                                if (!viewModel.themeInfo.getHasGuide()) {
                                    viewModel.guideShowed =
                                        UnlockViewModel.GuideEnum.DRAW_OVERLAYS.value
                                    if (checkSystemAlertAccess(requireContext())) {
                                        safeNavigate(UnlockFragmentDirections.actionUnlockFragmentToGuideGraph())
                                    } else {
                                        eventTracker.launch(
                                            requireContext(),
                                            onGranted = {
                                                if (isAccessibilitySettingsOn(getMainActivity())) {
                                                    saveUnlockData()
                                                } else {
                                                    if (!viewModel.themeInfo.getHasGuide()) {
                                                        viewModel.guideShowed =
                                                            UnlockViewModel.GuideEnum.DRAW_OVERLAYS.value
                                                        safeNavigate(UnlockFragmentDirections.actionUnlockFragmentToGuideGraph())
                                                    } else {
                                                        viewModel.guideShowed =
                                                            UnlockViewModel.GuideEnum.LOCK_APP.value
                                                        BatteryApplication.preferences.displayOverAppGranted = true
                                                        safeNavigate(UnlockFragmentDirections.actionUnlockFragmentToOnboardingSettingGraph())
                                                    }
                                                }
                                            },
                                            onDenied = {
                                                showToast(requireContext(), getString(R.string.permission_blocked))
                                            }
                                        )
                                    }
                                } else {
                                    viewModel.guideShowed = UnlockViewModel.GuideEnum.LOCK_APP.value
                                    BatteryApplication.preferences.displayOverAppGranted = true
                                    safeNavigate(UnlockFragmentDirections.actionUnlockFragmentToOnboardingSettingGraph())
                                }
                            }
                        }
                    }
                }
            }
        }

        binding.btnClose.setOnClickListener {
            onBackPressed()
        }

        binding.root.onContentClick {
            if (isAccessibilitySettingsOn(getMainActivity())) {
                saveUnlockData()
            } else {
                // Without accessibility: themes with no guide record DRAW_OVERLAYS and either show
                // the guide or request overlay access first; themes with a guide record LOCK_APP,
                // mark overlay as granted and open onboarding.
                if (!viewModel.themeInfo.getHasGuide()) {
                    viewModel.guideShowed = UnlockViewModel.GuideEnum.DRAW_OVERLAYS.value
                    if (checkSystemAlertAccess(requireContext())) {
                        safeNavigate(UnlockFragmentDirections.actionUnlockFragmentToGuideGraph())
                    } else {
                        eventTracker.launch(
                            requireContext(),
                            onGranted = {
                                if (isAccessibilitySettingsOn(getMainActivity())) {
                                    saveUnlockData()
                                } else {
                                    if (!viewModel.themeInfo.getHasGuide()) {
                                        viewModel.guideShowed =
                                            UnlockViewModel.GuideEnum.DRAW_OVERLAYS.value
                                        safeNavigate(UnlockFragmentDirections.actionUnlockFragmentToGuideGraph())
                                    } else {
                                        viewModel.guideShowed =
                                            UnlockViewModel.GuideEnum.LOCK_APP.value
                                        BatteryApplication.preferences.displayOverAppGranted = true
                                        safeNavigate(UnlockFragmentDirections.actionUnlockFragmentToOnboardingSettingGraph())
                                    }
                                }
                            },
                            onDenied = {
                                showToast(requireContext(), getString(R.string.permission_blocked))
                            }
                        )
                    }
                } else {
                    viewModel.guideShowed = UnlockViewModel.GuideEnum.LOCK_APP.value
                    BatteryApplication.preferences.displayOverAppGranted = true
                    safeNavigate(UnlockFragmentDirections.actionUnlockFragmentToOnboardingSettingGraph())
                }
            }
        }

        binding.ivZoom.onContentClick {
            val currentCount = getPurchaseProgress()
            // From a count of 3 the lock screen settings open directly; below that the store
            // dialog is shown, and the APPLY_THEME placement appears only when it reports true.
            if (currentCount >= 3) {
                safeNavigate(UnlockFragmentDirections.actionUnlockFragmentToSettingLockScreenGraph())
            } else {
                storePresenter.showDialog {
                    if (it) {
                        ExclusivePlacements?.show(
                            requireActivity(),
                            ExclusivePlacementType.APPLY_THEME
                        )
                    }
                }
            }
        }

        binding.tvPercent.text = "${getMainActivity().batteryPercent} %"
        AdPlacements.showAd(getMainActivity(), AdPlacementType.SAVE)
        viewModelAds.also {
            it.setContainer(binding.frAds)
            it.loadAd()
        }
    }

    override fun navigateToHome() {
        resetBackStack(R.id.homeFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either the matching request code or RESULT_OK is enough, but the flag is stored only
        // when Settings.canDrawOverlays confirms access.
        if ((requestCode == 1000 || resultCode == Activity.RESULT_OK) && Settings.canDrawOverlays(getMainActivity())) {
            BatteryApplication.preferences.displayOverAppGranted = true
        }
    }

    /**
     * Saves the theme as downloaded and selected; premium themes are also marked unlocked. Install
     * and update time share one timestamp, and the guide falls back to the theme's own guide type
     * when this screen chose none.
     */
    private fun saveUnlockData() {
        Analytics.logEvent(null, "theme_unlock_next")
        val themeInfo = viewModel.themeInfo.toThemeEntity()
        val currentTime = System.currentTimeMillis()
        if (!viewModel.themeInfo.getPremium()) {
            viewModel.saveTheme(
                themes = themeInfo.copy(
                    downloaded = true,
                    selected = true,
                    lastUpdate = currentTime,
                    installTime = currentTime
                ),
                isSetupApp = viewModel.isSetupApp,
                guide = viewModel.guideShowed ?: viewModel.themeInfo.getGuideType()
            )
        } else {
            viewModel.saveTheme(
                themes = themeInfo.copy(
                    unlocked = true,
                    downloaded = true,
                    selected = true,
                    lastUpdate = currentTime,
                    installTime = currentTime
                ),
                isSetupApp = viewModel.isSetupApp,
                guide = viewModel.guideShowed ?: viewModel.themeInfo.getGuideType()
            )
        }
        // The current theme id and the view model's current theme are set before the back stack is
        // reset to home.
        BatteryApplication.preferences.setCurrentThemeId(viewModel.themeInfo.getId())
        viewModel.currentTheme = viewModel.themeInfo
        resetBackStack(R.id.homeFragment)
        SchedulerWorker.cancelWorker(requireContext().applicationContext)
        Analytics.logEvent(null, "UNLOCK_THEME")
    }

    override fun onResume() {
        super.onResume()
        viewModel.themeInfo.getSoundUrl()?.takeIf { it.isNotEmpty() }?.let {
            playFile(it)
        }
    }

    /**
     * Null fields get defaults: hasGuide true, the downloaded, selected and unlocked flags false,
     * both times 0L. guideType must be non-null or this throws NullPointerException.
     */
    fun ThemeInfo.toThemeEntity(): ThemeEntity {
        return ThemeEntity(
            id = this.id,
            name = this.name,
            description = this.description,
            previewUrl = this.previewUrl,
            themeUrl = this.themeUrl,
            soundUrl = this.soundUrl,
            thumbUrl = this.thumbUrl,
            animationUrl = this.animationUrl,
            fontFamily = this.fontFamily,
            premium = this.premium,
            type = this.type,
            createdAt = this.createdAt,
            viewCount = this.viewCount,
            downloadCount = this.downloadCount,
            hasGuide = this.hasGuide ?: true,
            guideType = this.guideType!!,
            downloaded = this.downloaded ?: false,
            selected = this.selected ?: false,
            lastUpdate = this.lastUpdate ?: 0L,
            installTime = this.installTime ?: 0L,
            unlocked = this.unlocked ?: false
        )
    }
}
