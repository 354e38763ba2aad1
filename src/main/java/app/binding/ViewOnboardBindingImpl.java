/*
 * Binds an onboarding page. Six slots are mapped from the root, and the image, the Lottie view and
 * the StrokeTextView go to ViewOnboardBinding. The two plain texts are only cast to locals, and
 * one binding pass follows.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;
import vn.fenvomex.battery5.presenter.widget.StrokeTextView;

public final class ViewOnboardBindingImpl extends ViewOnboardBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgOnBoarding, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.txtDescription, 3);
        sViewsWithIds.put(R.id.lavSwipe, 4);
        sViewsWithIds.put(R.id.tvSwipe, 5);
    }
    // runtime
    public long dirtyFlags = -1;

    public ViewOnboardBindingImpl(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 6, sViewsWithIds));
    }

    private ViewOnboardBindingImpl(View rootView, Object[] bindings) {
        // The base titleText field receives slot 5, the tvSwipe view, while the txtTitle view in
        // slot 2 stays only in the local titleView.
        super(rootView, (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[4],
                (StrokeTextView) bindings[5]);
        TextView descriptionText = (TextView) bindings[3];
        TextView titleView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        // Marks one pass as pending, so executePendingBindings below runs it and resets the flags
        // to 0.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        executePendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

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
