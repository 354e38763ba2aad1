/*
 * Previews a downloaded charging theme and lets the user apply it. setupViews shows a loading
 * dialog and loads the animation: a .gif URL goes through Glide, and anything else goes through a
 * Coil loader that shows the thumbnail first. It then applies the theme's font file and sound,
 * wires the controls to UnlockClickListener and UnlockCallback with numeric codes, and starts a
 * native ad. The theme comes from viewModel.themeInfo, and its sound is played again on each
 * resume. onActivityResult records overlay access in the preferences once the app can draw over
 * other apps.
 */
package vn.fenvomex.battery5.presenter.unlock

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.viewModels
import app.ui.base.BaseMediaFragment
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.bumptech.glide.Glide
import download.ThemeRepository
import dagger.hilt.android.AndroidEntryPoint
import app.binding.UnlockFragmentBinding
import app.util.AppUtils
import dialogs.LoadingDialogFragment
import dialogs.SetAnimationDialog
import ads.AdPlacementType
import ads.AdPlacements
import ads.AdManager as NativeAdController
import overlay.OverlayPermissionHelper
import unlockui.UnlockAction
import unlockui.UnlockCallback
import unlockui.UnlockClickListener
import unlockui.UnlockViewModel
import java.io.File
import vn.fenvomex.battery5.BatteryApplication

@AndroidEntryPoint
class UnlockFragment : BaseMediaFragment<UnlockFragmentBinding>(R.layout.unlock_fragment) {

    private val nativeAdController: NativeAdController by lazy {
        // Comes from UnlockAction with code 0, cast to the controller type. It is lazy, so it is
        // built when setupViews first uses it.
        UnlockAction(this, 0).invoke() as NativeAdController
    }

    val viewModel: UnlockViewModel by viewModels<UnlockViewModel>()
    /**
     * Created with the fragment, so every run of setupViews shows this same dialog instance.
     */
    val loadingDialog = LoadingDialogFragment()

    val overlayHelper = OverlayPermissionHelper()

    /** Zoomed in (1.5x) or not. */
    var isZoomed = false

    /**
     * Each callback runs UnlockAction on this fragment with its own code: 1 for duration, 2 for
     * closing method and 3 for set-animation.
     */
    val animationDialog = SetAnimationDialog(
        durationCallback = { UnlockAction(this, 1).invoke() },
        closingMethodCallback = { UnlockAction(this, 2).invoke() },
        setAnimationCallback = { UnlockAction(this, 3).invoke() }
    )

    override val playsSound = true

    override fun setupViews() {
        // GIFs are decoded with ImageDecoder on API 28+, otherwise with the legacy GIF decoder
        val imageLoaderBuilder = ImageLoader.Builder(requireContext()).okHttpClient(ThemeRepository.client).components {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> add(ImageDecoderDecoder.Factory())
                else -> add(GifDecoder.Factory())
            }
        }

        val imageLoader = imageLoaderBuilder.build()
        val theme = viewModel.themeInfo
        loadingDialog.show(requireActivity().supportFragmentManager, "")
        // The text after the last dot picks the path. For example, "x/a.gif" gives "gif" and goes
        // to Glide, while a null URL gives null and takes the Coil path.
        if (theme.animationUrl?.substringAfterLast(".") == "gif") {
            Glide.with(mainActivity)
                .load(theme.animationUrl)
                .into(binding.preview)
            // Dismissed as soon as the Glide load is started, not when the image arrives, since
            // this path has no listener.
            loadingDialog.dismiss()
        } else {
            // Thumbnail goes straight into the preview, then the animation replaces it and closes
            // the dialog, also when the view goes before it loads; both use the loader with the GIF
            // decoder chosen above.
            imageLoader.enqueue(
                ImageRequest.Builder(binding.preview.context).data(theme.thumbUrl).target(binding.preview).build()
            )
            imageLoader.enqueue(
                ImageRequest.Builder(requireContext()).data(theme.animationUrl).target(binding.preview).listener(onCancel = { loadingDialog.dismissAllowingStateLoss() }, onSuccess = { _, _ -> loadingDialog.dismissAllowingStateLoss() }, onError = { _, _ -> loadingDialog.dismissAllowingStateLoss() }).build()
            )
        }

        val fontPath = theme.fontFamily
        // The font is applied only when the path is set and the file exists; otherwise the percent
        // text keeps its default typeface.
        if (!fontPath.isNullOrEmpty()) {
            val fontFile = theme.fontFamily?.let { File(it) }
            if (fontFile != null && fontFile.exists()) {
                val typeface = Typeface.createFromFile(fontFile)
                binding.tvPercent.typeface = typeface
            }
        }
        // A null or empty sound URL plays nothing.
        theme.soundUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                playFile(it)
            }

        // Back goes home; "preview" hides the controls and a tap on the preview brings them back;
        // the apply button opens the set-animation dialog once overlay access is granted.
        binding.btnBack.setOnClickListener(UnlockClickListener(this, 0))
        binding.previewBtn.setOnClickListener(UnlockClickListener(this, 1))
        AppUtils.setDebouncedClickListener(binding.preview, UnlockCallback(this, 2))
        AppUtils.setDebouncedClickListener(binding.downloadBtn, UnlockCallback(this, 1))
        AppUtils.setDebouncedClickListener(binding.ivZoom, UnlockCallback(this, 3))

        // For example, a level of 80 shows as "80 %", with a space before the sign.
        binding.tvPercent.text = "${mainActivity.batteryPercent} %"
        AdPlacements.showAd(mainActivity, AdPlacementType.SAVE)
        nativeAdController.also {
            it.setContainer(binding.frAds)
            it.loadAd()
        }
    }

    override fun navigateToHome() {
        resetBackStack(R.id.homeFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Access is recorded only when Settings.canDrawOverlays confirms it; the request code or
        // an OK result alone is not enough.
        if ((requestCode == OverlayPermissionHelper.REQUEST_CODE || resultCode == Activity.RESULT_OK) && Settings.canDrawOverlays(mainActivity)) {
            BatteryApplication.preferences.displayOverAppGranted = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Plays the theme sound again on every resume, for example after returning from the
        // overlay permission screen.
        viewModel.themeInfo.soundUrl?.takeIf { it.isNotEmpty() }?.let {
            playFile(it)
        }
    }
}
