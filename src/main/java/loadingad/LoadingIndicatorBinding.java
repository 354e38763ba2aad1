package loadingad;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the native-ad include (layout_native_shimmer): its root is the shimmer container that
 * shows while a native ad loads and then holds it.
 */
public final class LoadingIndicatorBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout shimmerContainerNative;

    public LoadingIndicatorBinding(ShimmerFrameLayout rootView) {
        this.rootView = rootView;
        this.shimmerContainerNative = rootView;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    public static LoadingIndicatorBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LoadingIndicatorBinding((ShimmerFrameLayout) rootView);
    }
}
