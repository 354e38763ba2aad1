package nativead;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the banner-ad include (layout_banner_shimmer): its root is the shimmer container that
 * the ad helpers load a banner or native ad into.
 */
public final class AdViewBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout shimmerContainerBanner;

    private AdViewBinding(ShimmerFrameLayout rootView) {
        this.rootView = rootView;
        this.shimmerContainerBanner = rootView;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    public static AdViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AdViewBinding((ShimmerFrameLayout) rootView);
    }
}
