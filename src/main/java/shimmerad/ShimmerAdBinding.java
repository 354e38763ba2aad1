package shimmerad;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of the native-ad include of a list row (ads_item): its root is the shimmer view. */
public final class ShimmerAdBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout shimmerView;

    public ShimmerAdBinding(ShimmerFrameLayout rootView) {
        this.rootView = rootView;
        this.shimmerView = rootView;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
