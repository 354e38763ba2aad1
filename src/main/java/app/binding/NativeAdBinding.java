/*
 * Binds a layout made of a FrameLayout root and an included native ad. mapBindings fills two
 * slots: slot 0 becomes adContainer, and slot 1 is checked and wrapped by bindNativeAd before the
 * base constructor runs. bindNativeAd requires seven child views inside the include and throws
 * naming the first one that is absent, so a layout that drops any of them fails at construction.
 * An absent include yields a null nativeAdHolder. The dirty flag is set at construction and
 * cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import androidx.databinding.ViewDataBinding;
import shimmerad.ShimmerAdBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding extends NativeAdBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.includeNative, 1);
    }

    public NativeAdBinding(View root) {
        // There are two slots: 0 is the root and 1 is the includeNative view.
        this(root, ViewDataBinding.mapBindings(root, 2, sViewsWithIds));
    }

    private NativeAdBinding(View root, Object[] bindings) {
        super(root,
                (FrameLayout) bindings[0],
                bindNativeAd(bindings[1]));
        adContainer.setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    /** Binds the included native ad layout, throwing when one of its required views is missing. */
    private static ShimmerAdBinding bindNativeAd(Object nativeAd) {
        // When the include is absent, the method returns null without running any checks.
        if (nativeAd != null) {
            View nativeAdView = (View) nativeAd;
            // missingId always holds the id about to be checked. For example, if ad_app_icon and
            // ad_body are found but ad_call_to_action is not, missingId stays ad_call_to_action
            // and the exception reports it.
            int missingId = R.id.ad_app_icon;
            if ((ImageView) ViewBindings.findChildViewById(nativeAdView, R.id.ad_app_icon) != null) {
                missingId = R.id.ad_body;
                if ((TextView) ViewBindings.findChildViewById(nativeAdView, R.id.ad_body) != null) {
                    missingId = R.id.ad_call_to_action;
                    if ((TextView) ViewBindings.findChildViewById(nativeAdView, R.id.ad_call_to_action) != null) {
                        missingId = R.id.ad_headline;
                        if ((TextView) ViewBindings.findChildViewById(nativeAdView, R.id.ad_headline) != null) {
                            missingId = R.id.ad_media;
                            if ((MediaView) ViewBindings.findChildViewById(nativeAdView, R.id.ad_media) != null) {
                                missingId = R.id.cvAppIcon;
                                if ((CardView) ViewBindings.findChildViewById(nativeAdView, R.id.cvAppIcon) != null) {
                                    // The cast happens before the textView6 check, so an include
                                    // that is not a ShimmerFrameLayout throws ClassCastException
                                    // even when every required view exists.
                                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) nativeAdView;
                                    if ((TextView) ViewBindings.findChildViewById(nativeAdView, R.id.textView6) != null) {
                                        return new ShimmerAdBinding(shimmerLayout);
                                    }
                                    missingId = R.id.textView6;
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns the name in package:type/entry form, so the message names
            // the full resource id.
            String resourceName = nativeAdView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return null;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
