/*
 * Binds a two-slot layout: a root FrameLayout in slot 0 and an included shimmer layout in slot 1,
 * which becomes the nativeAd field of NativeAdFrameBinding. Construction sets the lock-guarded
 * dirtyFlags to 1 and requests a rebind. executeBindings clears it, and hasPendingBindings tests
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;

import loadingad.LoadingIndicatorBinding;

/**
 * Binding for native ad placeholders that show a shimmer layout.
 */
public final class ShimmerNativeAdBinding extends NativeAdFrameBinding {
    public long dirtyFlags;

    /** Maps view ids to their index in the bound views array. */
    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();

    public ShimmerNativeAdBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 2, viewIds));
    }

    private ShimmerNativeAdBinding(@NonNull View rootView, @NonNull Object[] viewMap) {
        // Slot 0 serves as the container. Slot 1 is wrapped by LoadingIndicatorBinding.bind, or
        // null is passed when no view fills it.
        super(rootView,
                (FrameLayout) viewMap[0],
                viewMap[1] != null ? LoadingIndicatorBinding.bind((View) viewMap[1]) : null);
        this.dirtyFlags = -1L;
        // The same slot 0 view is read again so its tag can be cleared.
        FrameLayout frameLayout = (FrameLayout) viewMap[0];
        frameLayout.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }


    static {
        viewIds.put(R.id.shimmerNativeAd, 1);
    }

}
