package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import loadingad.LoadingIndicatorBinding;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a flAds, a plain native view and two placeholder bindings. adShimmer and adBanner are
 * null when their slot is empty.
 */
public abstract class NativeAdBaseBinding extends ViewDataBinding {

    public final FrameLayout flAds;
    public final View nativeView;
    public final LoadingIndicatorBinding adShimmer;
    public final LoadingIndicatorBinding adBanner;

    /**
     * Passes a local field count of 0 and no tag.
     */
    public NativeAdBaseBinding(View rootView, FrameLayout flAds, View nativeView,
                               LoadingIndicatorBinding adShimmer, LoadingIndicatorBinding adBanner) {
        super(rootView, 0, null);
        this.flAds = flAds;
        this.nativeView = nativeView;
        this.adShimmer = adShimmer;
        this.adBanner = adBanner;
    }
}
