package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

import loadingad.LoadingIndicatorBinding;

/**
 * Shared binding class for native ad containers that host an inner shimmer layout.
 */
public abstract class NativeAdFrameBinding extends ViewDataBinding {

    /** Root container of the layout. */
    @NonNull
    public final FrameLayout container;

    /** Binding of the included shimmer layout; null when the layout has none. */
    @Nullable
    public final LoadingIndicatorBinding nativeAd;

    /**
     * Stores the views as given. nativeAd may be null, so callers must check it before use.
     */
    public NativeAdFrameBinding(@NonNull View rootView,
                                @NonNull FrameLayout container,
                                @Nullable LoadingIndicatorBinding nativeAd) {
        super(rootView, 0, null);
        this.container = container;
        this.nativeAd = nativeAd;
    }
}
