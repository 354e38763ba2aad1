package vn.fenvomex.battery5.presenter.preview

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import adcallback.AdLoadCallback
import adview.InlineAdManager
import app.ui.base.BaseMediaFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PreviewBindingBase
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import dialogs.LoadingDialogFragment
import download.ThemeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import overlay.OverlayPermissionHelper
import preview.FontDownloadTask
import preview.PreviewAnimation
import app.preview.download.PreviewClickListener
import app.preview.download.PreviewLifecycleCollector
import app.preview.download.PreviewViewModel
import preview.SoundDownloadTask
import target.PreviewTargetCallback
import app.ui.util.ThrottledClickListener
import app.util.AppUtils

@AndroidEntryPoint
open class PreviewFragment : BaseMediaFragment<PreviewBindingBase>(R.layout.preview_fragment) {

    var imageLoader: ImageLoader? = null

    val viewModel: PreviewViewModel by viewModels()

    var adLoaded = false

    var overlayRequested = false

    var jobTimer: Job? = null

    /** The ad auto-refresh job that the ad callback restarts. */
    @JvmField
    var collectJob: Job? = null

    /** Zoomed in (1.5x) or not. */
    var isZoomed = false

    val loadingDialog = LoadingDialogFragment()

    val overlayHelper = OverlayPermissionHelper()

    val adManager: InlineAdManager by lazy { InlineAdManager(this) }

    override val playsSound = true

    override fun setupPreview() {
        // Image loader with animated image support
        val context = requireContext()
        // The files come over the app's own client, so the storage host setting applies to them.
        val imageLoaderBuilder = ImageLoader.Builder(context).okHttpClient(ThemeRepository.client)
        // ImageDecoder-based decoding exists only from API 28. Older devices fall back to the GIF
        // decoder. Only decoder factories are registered.
        imageLoaderBuilder.components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        imageLoader = imageLoaderBuilder.build()

        val state = viewModel.themeInfo

        // Showing a dialog fragment that is already added throws, so a repeated setup must not
        // show it again.
        if (!loadingDialog.isAdded) {
            loadingDialog.show(childFragmentManager, "LoadingDialogFragment")
        }

        // Images
        val preview = binding.preview
        val thumbUrl = state.thumbUrl
        // The loader was assigned just above, so the `!!` cannot fail here.
        val loader = imageLoader!!
        val thumbRequest = ImageRequest.Builder(preview.context)
        thumbRequest.data(thumbUrl)
        thumbRequest.target(preview)
        loader.enqueue(thumbRequest.build())

        val animationRequest = ImageRequest.Builder(requireContext())
        animationRequest.data(state.animationUrl)
        // The animation goes to a callback target rather than a view. That lets the fragment
        // decide where the loaded drawable is shown.
        animationRequest.target(PreviewTargetCallback(this))
        val request = animationRequest.build()
        imageLoader!!.enqueue(request)

        // Font
        val fontFamily = state.fontFamily
        // The font and sound downloads run on the IO dispatcher, and only when the theme provides
        // them.
        if (fontFamily != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO, block = FontDownloadTask(viewModel, fontFamily))
        }

        // Sound
        val soundUrl = state.soundUrl
        if (soundUrl != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO, block = SoundDownloadTask(viewModel, soundUrl))
        }

        AppUtils.setOnSafeClickListener(binding.backBtn, PreviewClickListener(0, this))

        // The download button alone uses a 1000 ms throttle. Repeated taps within that window do
        // not start a second action.
        binding.downloadBtn.setOnClickListener(ThrottledClickListener(1000L, PreviewClickListener(1, this)))

        AppUtils.setOnSafeClickListener(binding.previewBtn, PreviewClickListener(2, this))

        AppUtils.setOnSafeClickListener(binding.ivZoom, PreviewClickListener(3, this))

        // Preview mode plays the sound and hides controls. The ad is never attached or loaded in
        // this branch.
        if (arguments?.getBoolean("IS_PREVIEW") == true) {
            viewModel.themeInfo.soundUrl?.let { playFile(it) }

            // INVISIBLE keeps the bottom bar's space in the layout, while the other views are GONE
            // and collapse.
            binding.bottomBar.visibility = View.INVISIBLE
            binding.frAds.visibility = View.GONE
            binding.ivZoom.visibility = View.GONE
            binding.previewBtn.visibility = View.GONE

            AppUtils.setOnSafeClickListener(binding.constRoot, PreviewClickListener(4, this))
        } else {
            // Alarm preview also hides the download button. The ad is still attached and loaded
            // even though its container is GONE.
            if (arguments?.getBoolean("IS_PREVIEW_ALARM") == true) {
                binding.frAds.visibility = View.GONE
                binding.ivZoom.visibility = View.GONE
                binding.previewBtn.visibility = View.GONE
                binding.downloadBtn.visibility = View.GONE
            }
            adManager.attach(binding.frAds)
            adManager.callbacks.add(AdLoadCallback(4, this))

            // Load the ad only once per fragment instance
            if (!adLoaded) {
                adManager.load()
                adLoaded = true
            }
        }

        binding.tvPercent.text = "${mainActivity.batteryPercent} %"
        afterSetup()
    }

    override fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch { PreviewLifecycleCollector(this@PreviewFragment).run() }
    }

    override fun resetBackStack() {
        // A preview opened from the alarm screen returns there explicitly instead of popping the
        // back stack.
        if (arguments?.getBoolean("IS_PREVIEW_ALARM") == true) {
            navigateTo(R.id.batteryAlarmFragment)
        } else {
            goBack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This mirrors PermissionActivity. Only a confirmed grant is stored, and a denial leaves
        // the flag untouched.
        if ((requestCode == OverlayPermissionHelper.REQUEST_CODE || resultCode == -1) && Settings.canDrawOverlays(hostActivity())) {
            AppUtils.getSpManager().displayOverAppGranted = true
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A zero duration makes fragment transitions on this screen complete instantly, whatever
        // animation was requested.
        return PreviewAnimation()
            .apply {
                duration = 0L
            }
    }

    override fun onDestroyView() {
        // The dialog is dismissed only if visible. The timer job is cancelled before the view is
        // torn down.
        if (loadingDialog.isVisible) {
            loadingDialog.dismiss()
        }
        jobTimer?.cancel()
        super.onDestroyView()
    }
}
