/*
 * Binds a layout whose root is kept as shimmerContainer and whose slot 1 FrameLayout becomes the
 * base container. Before the private constructor runs, requireNativeAdViews inspects the
 * shimmerNativeAd view in slot 2 and throws when one of five required children is missing;
 * otherwise it returns the same array unchanged. The included view itself is not stored in any
 * field. Construction sets one pending pass that executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdShimmerBinding extends ContainerBindingBase {
    public final FrameLayout shimmerContainer;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.shimmerNativeAd, 2);
    }

    public NativeAdShimmerBinding(View root) {
        // The check wraps the mapBindings result inside the this(...) call because no statement
        // may come before it; the three slots cover indexes 0 to 2.
        this(root, requireNativeAdViews(ViewDataBinding.mapBindings(root, 3, sViewsWithIds)));
    }

    private NativeAdShimmerBinding(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[1]);
        container.setTag(null);
        this.shimmerContainer = (FrameLayout) bindings[0];
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    /** Throws when the included native ad layout lacks one of its required views. */
    private static Object[] requireNativeAdViews(Object[] bindings) {
        Object nativeAd = bindings[2];
        // When there is no view in slot 2, the array passes through unchecked.
        if (nativeAd != null) {
            View nativeAdView = (View) nativeAd;
            // missingId is updated just before each lookup. For example, if ad_body and
            // ad_call_to_action exist but ad_headline does not, the message names ad_headline.
            int missingId = R.id.ad_body;
            if ((TextView) ViewBindings.findChildViewById(nativeAdView, R.id.ad_body) != null) {
                missingId = R.id.ad_call_to_action;
                // Because of this cast, a view found with another type throws ClassCastException
                // rather than the missing-view error.
                if ((AppCompatButton) ViewBindings.findChildViewById(nativeAdView, R.id.ad_call_to_action) != null) {
                    missingId = R.id.ad_headline;
                    if ((TextView) ViewBindings.findChildViewById(nativeAdView, R.id.ad_headline) != null) {
                        missingId = R.id.ad_media;
                        if ((MediaView) ViewBindings.findChildViewById(nativeAdView, R.id.ad_media) != null) {
                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) nativeAdView;
                            missingId = R.id.txtAds;
                            if ((TextView) ViewBindings.findChildViewById(nativeAdView, R.id.txtAds) != null) {
                                return bindings;
                            }
                        }
                    }
                }
            }
            String resourceName = nativeAdView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return bindings;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
