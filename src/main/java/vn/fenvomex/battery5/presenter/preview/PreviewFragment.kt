package vn.fenvomex.battery5.presenter.preview

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.viewModels
import androidx.lifecycle.Y_2
import adcallback.AdLoadCallback
import adview.InlineAdManager
import app.ui.base.BaseMediaFragment
import collections.ListUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.bytedance.sdk.openadsdk.EO.a_2
import com.google.android.gms.internal.ads.nd
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PreviewBindingBase
import decode.GifDecoderFactory
import decode.ImageDecoderFactory
import dialogs.LoadingDialogFragment
import imageloader.ComponentRegistry
import imageloader.ImageLoader
import imagerequest.ImageRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import overlay.OverlayPermissionHelper
import preview.FontDownloadTask
import preview.PreviewActions
import preview.PreviewAnimation
import preview.PreviewStateCollector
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

    val loadingDialog = LoadingDialogFragment()

    val overlayHelper = OverlayPermissionHelper()

    val adManager: InlineAdManager by lazy { InlineAdManager(this) }

    override fun setupPreview() {
        // Image loader with animated image support
        val context = requireContext()
        val imageLoaderBuilder = nd(context)
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val fetcherFactories = ArrayList<Any>()
        val decoderFactories = ArrayList<Any>()
        // ImageDecoder-based decoding exists only from API 28. Older devices fall back to the GIF
        // decoder.
        if (Build.VERSION.SDK_INT >= 28) {
            decoderFactories.add(ImageDecoderFactory())
        } else {
            decoderFactories.add(GifDecoderFactory())
        }
        // Only decoder factories are registered. The interceptor, mapper, keyer and fetcher lists
        // stay empty.
        imageLoaderBuilder.c = ComponentRegistry(
            ListUtils.toImmutableList(interceptors),
            ListUtils.toImmutableList(mappers),
            ListUtils.toImmutableList(keyers),
            ListUtils.toImmutableList(fetcherFactories),
            ListUtils.toImmutableList(decoderFactories)
        )
        imageLoader = imageLoaderBuilder.a()

        val state = viewModel.themeInfo

        val fragmentManager = childFragmentManager
        val dialog = loadingDialog
        // Showing a dialog fragment that is already added throws, so a repeated setup must not
        // show it again.
        if (!dialog.isAdded) {
            dialog.show(fragmentManager, "LoadingDialogFragment")
        }

        // Images
        val preview = binding.preview
        val thumbUrl = state.thumbUrl
        // The loader was assigned just above, so the `!!` cannot fail here.
        val loader = imageLoader!!
        val thumbRequest = ImageRequestBuilder(preview.context)
        thumbRequest.data = thumbUrl
        thumbRequest.target(preview)
        loader.enqueue(thumbRequest.build())

        val animationRequest = ImageRequestBuilder(requireContext())
        animationRequest.data = state.animationUrl
        // The animation goes to a callback target rather than a view. That lets the fragment
        // decide where the loaded drawable is shown.
        animationRequest.target = PreviewTargetCallback(28, this)
        animationRequest.resolvedLifecycle = null
        animationRequest.resolvedSizeResolver = null
        animationRequest.resolvedScale = null
        val request = animationRequest.build()
        imageLoader!!.enqueue(request)

        // Font
        val fontFamily = state.fontFamily
        // The font and sound downloads run on the IO dispatcher, and only when the theme provides
        // them.
        if (fontFamily != null) {
            val model = viewModel
            Y_2.g(model).launch(Dispatchers.IO, block = FontDownloadTask(null, model, fontFamily))
        }

        // Sound
        val soundUrl = state.soundUrl
        if (soundUrl != null) {
            val model = viewModel
            Y_2.g(model).launch(Dispatchers.IO, block = SoundDownloadTask(null, model, soundUrl))
        }

        AppUtils.setOnSafeClickListener(binding.backBtn, PreviewActions(this, 0))

        // The download button alone uses a 1000 ms throttle. Repeated taps within that window do
        // not start a second action.
        binding.downloadBtn.setOnClickListener(ThrottledClickListener(1000L, PreviewActions(this, 1)))

        AppUtils.setOnSafeClickListener(binding.previewBtn, PreviewActions(this, 2))

        AppUtils.setOnSafeClickListener(binding.ivZoom, PreviewActions(this, 3))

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

            AppUtils.setOnSafeClickListener(binding.constRoot, PreviewActions(this, 4))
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

        binding.tvPercent.text = a_2.k(hostActivity().batteryPercent, " %")
        afterSetup()
    }

    override fun observeState() {
        Y_2.e(this).launch(block = PreviewStateCollector(this, null))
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
        if ((requestCode == 1000 || resultCode == -1) && Settings.canDrawOverlays(hostActivity())) {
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
        val dialog = loadingDialog
        // The dialog is dismissed only if visible. The timer job is cancelled before the view is
        // torn down.
        if (dialog.isVisible) {
            dialog.dismiss()
        }
        jobTimer?.cancel()
        super.onDestroyView()
    }
}
