/*
 * Produces on demand either a ViewModelProvider.Factory for one of seven fragments or a drawable
 * decoded by the platform ImageDecoder, depending on kind. For the factory kinds, extra is a
 * lazily resolved store owner. For the decode kind, extra is the DecodeState handed to the header
 * listener.
 */
package app.gallery

import android.graphics.ImageDecoder
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.measurement.I1_2
import decode.AnimatedImageDecoder
import decode.EncodedImage
import decode.GifFrameSource
import decode.GifHeaders
import decode.HeaderListener
import decode.StreamImage
import kotlin.jvm.internal.Lambda
import onboarding.OnboardingFragment
import onboarding.OnboardingPageFragment
import providers.ContextFunction
import refs.DecodeState
import refs.ObjectHolder
import vn.fenvomex.battery5.presenter.gallery.GalleryFragment
import vn.fenvomex.battery5.presenter.help.HelpFragment
import vn.fenvomex.battery5.presenter.home.HomeFragment
import vn.fenvomex.battery5.presenter.preview.PreviewFragment
import vn.fenvomex.battery5.presenter.unlock.UnlockFragment

/**
 * owner is cast to a fragment or to an AnimatedImageDecoder according to kind. extra must be a
 * Lazy for kinds 0 to 6 and a DecodeState otherwise.
 */
class DeferredViewModelFactory(val owner: Any, val kind: Int, val extra: Any) : Lambda<Any?>(0), Function0<Any?> {

    // Prefers the factory of the lazily resolved store owner, falling back to the fragment's own.
    private fun factoryFor(fragment: HasDefaultViewModelProviderFactory): ViewModelProvider.Factory {
        // Reading value forces the lazy, so the store owner is resolved on the first factory
        // request if that has not happened yet.
        val eagerOwner = (extra as Lazy<*>).value as ViewModelStoreOwner
        val defaultFactory = (eagerOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return defaultFactory ?: fragment.defaultViewModelProviderFactory
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> return factoryFor(owner as GalleryFragment)
            1 -> return factoryFor(owner as HelpFragment)
            2 -> return factoryFor(owner as HomeFragment)
            3 -> return factoryFor(owner as OnboardingPageFragment)
            4 -> return factoryFor(owner as OnboardingFragment)
            5 -> return factoryFor(owner as PreviewFragment)
            6 -> return factoryFor(owner as UnlockFragment)
            else -> {
                // The holder is passed to HeaderListener, and any ImageDecoder left in it after
                // decoding is closed in finally.
                val decoderHolder = ObjectHolder(0)
                val decoder = owner as AnimatedImageDecoder
                var image: EncodedImage = decoder.image
                val source = image.source()
                // A source that starts with either GIF header is rewrapped through GifFrameSource
                // as a StreamImage; any other image is decoded unchanged.
                if (source.rangeEquals(0L, GifHeaders.PRIMARY) || source.rangeEquals(0L, GifHeaders.ALTERNATE)) {
                    val buffered = I1_2.b(GifFrameSource(image.source()))
                    val context = decoder.options.context
                    image = StreamImage(buffered, ContextFunction(context, 2), null)
                }
                try {
                    val decoderSource = AnimatedImageDecoder.toDecoderSource(decoder, image)
                    val state = extra as DecodeState
                    return ImageDecoder.decodeDrawable(decoderSource, HeaderListener(decoderHolder, decoder, state))
                } finally {
                    // This runs on success and on failure alike. The ImageDecoder is closed only
                    // if one was stored, and the image used for decoding is always closed.
                    val imageDecoder = decoderHolder.value as ImageDecoder?
                    if (imageDecoder != null) {
                        imageDecoder.close()
                    }
                    image.close()
                }
            }
        }
    }
}
