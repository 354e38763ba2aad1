package onboarding

import com.facebook.shimmer.ShimmerFrameLayout
import app.language.flNativeAd
import app.language.shimmerViewContainer

/**
 * Supplies the lazy values of [NativeAdPageFragment]; [kind] selects which one.
 *
 * kinds: 0 position, 1 native ad container, 2 (and any other) native shimmer.
 */
internal class NativeAdSuppliers(
    private val fragment: NativeAdPageFragment,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Missing arguments, a missing key or any thrown exception all give position 0.
        0 -> runCatching { fragment.arguments?.getInt("ARG_POSITION") }.getOrNull() ?: 0
        1 -> fragment.binding.flNativeAd
        else -> fragment.binding.shimmerViewContainer.shimmerContainerNative as ShimmerFrameLayout
    }
}
