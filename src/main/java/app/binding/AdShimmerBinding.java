/*
 * Binds a layout of ad placeholders. The root is mapped into an eleven-slot array, and the ad
 * frame, the banner view and two checked placeholder bindings go to NativeAdBaseBinding. Each
 * placeholder is checked one child at a time, and the first missing required child stops
 * construction with an exception that names its resource. No variables are bound, so dirtyFlags is
 * the only state; it is guarded by the instance lock, and a binding pass only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import loadingad.LoadingIndicatorBinding;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

public final class AdShimmerBinding extends NativeAdBaseBinding {

    /**
     * Gives each view id its slot in the array that mapBindings builds. Slots 2 to 10 come from
     * this table and fit the size 11 passed below. Slots 0 and 1 have no entry here; they are the
     * two views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shimmerNativeAd, 2);
        sViewsWithIds.put(R.id.shimmerNativeAdSmall, 3);
        sViewsWithIds.put(R.id.shimmerBanner, 4);
        sViewsWithIds.put(R.id.app_icon_bg, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.app_name, 9);
        sViewsWithIds.put(R.id.load_animation, 10);
    }
    // runtime
    public long dirtyFlags = -1;

    public AdShimmerBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 11, sViewsWithIds));
    }

    /**
     * The casts fix the view type each slot must hold, so a layout with another type at one of
     * these ids throws ClassCastException here. When slot 2 or slot 3 is null, the matching
     * placeholder binding is null and its check never runs.
     */
    private AdShimmerBinding(View rootView, Object[] bindings) {
        super(rootView, (FrameLayout) bindings[1], (View) bindings[4],
                bindings[2] != null ? bindShimmerNativeAd((View) bindings[2]) : null,
                bindings[3] != null ? bindShimmerNativeAdSmall((View) bindings[3]) : null);
        ImageView appIconBackground = (ImageView) bindings[5];
        TextView appName = (TextView) bindings[9];
        Guideline guideline = (Guideline) bindings[6];
        Guideline guideline2 = (Guideline) bindings[7];
        Guideline guideline3 = (Guideline) bindings[8];
        LottieAnimationView loadAnimation = (LottieAnimationView) bindings[10];
        // Clears the tags on flAds and on the root, the views in slots 1 and 0.
        flAds.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        // Setting bit 0 marks one pass as pending, so executePendingBindings below runs
        // executeBindings, which leaves dirtyFlags at 0.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        executePendingBindings();
    }

    // Checks the large native ad placeholder for all required children.
    private static LoadingIndicatorBinding bindShimmerNativeAd(View view) {
        // Holds the id of the first required child that cannot be found under view. The checks run
        // in a fixed order, so if both ad_body and ad_media are missing, the message names
        // ad_body.
        int missingId;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ad_app_icon) == null) {
            missingId = R.id.ad_app_icon;
        } else if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_body) == null) {
            missingId = R.id.ad_body;
        } else if ((AppCompatButton) ViewBindings.findChildViewById(view, R.id.ad_call_to_action) == null) {
            missingId = R.id.ad_call_to_action;
        } else if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_headline) == null) {
            missingId = R.id.ad_headline;
        } else if ((MediaView) ViewBindings.findChildViewById(view, R.id.ad_media) == null) {
            missingId = R.id.ad_media;
        } else if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ctlContent) == null) {
            missingId = R.id.ctlContent;
        } else if ((CardView) ViewBindings.findChildViewById(view, R.id.cvAppIcon) == null) {
            missingId = R.id.cvAppIcon;
        } else {
            // This cast runs before the tvAd lookup, so the placeholder root must be a
            // ShimmerFrameLayout whether or not tvAd is found.
            ShimmerFrameLayout layout = (ShimmerFrameLayout) view;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAd) != null) {
                return new LoadingIndicatorBinding(layout);
            }
            missingId = R.id.tvAd;
        }
        // Every failed check ends here: getResourceName turns the numeric id into its full
        // resource name, and the NullPointerException aborts the whole binding.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Checks the small native ad placeholder, which has no media view.
    private static LoadingIndicatorBinding bindShimmerNativeAdSmall(View view) {
        // Uses the same order and failure path as bindShimmerNativeAd but skips the ad_media
        // lookup, so a small placeholder with no media view still binds.
        int missingId;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ad_app_icon) == null) {
            missingId = R.id.ad_app_icon;
        } else if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_body) == null) {
            missingId = R.id.ad_body;
        } else if ((AppCompatButton) ViewBindings.findChildViewById(view, R.id.ad_call_to_action) == null) {
            missingId = R.id.ad_call_to_action;
        } else if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_headline) == null) {
            missingId = R.id.ad_headline;
        } else if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ctlContent) == null) {
            missingId = R.id.ctlContent;
        } else if ((CardView) ViewBindings.findChildViewById(view, R.id.cvAppIcon) == null) {
            missingId = R.id.cvAppIcon;
        } else {
            ShimmerFrameLayout layout = (ShimmerFrameLayout) view;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAd) != null) {
                return new LoadingIndicatorBinding(layout);
            }
            missingId = R.id.tvAd;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With no bound expressions, a pass only resets the flags, under the same lock that
     * hasPendingBindings reads.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true while any dirty bit is set, so it returns false after the constructor's pass
     * until dirtyFlags is set again.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


}
