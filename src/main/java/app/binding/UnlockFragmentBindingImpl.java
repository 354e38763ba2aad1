/*
 * Binds a screen of preview, navigation and action views. Ten slots are mapped from the root and
 * eight typed views go to UnlockFragmentBinding. The nav title is only cast to a local, and one
 * binding pass then clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public final class UnlockFragmentBindingImpl extends UnlockFragmentBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.nav_bar, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.nav_title, 5);
        sViewsWithIds.put(R.id.download_btn, 6);
        sViewsWithIds.put(R.id.ivZoom, 7);
        sViewsWithIds.put(R.id.preview_btn, 8);
        sViewsWithIds.put(R.id.battery_state, 9);
    }
    // runtime
    public long dirtyFlags = -1;

    public UnlockFragmentBindingImpl(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 10, sViewsWithIds));
    }

    private UnlockFragmentBindingImpl(View rootView, Object[] bindings) {
        // Arguments follow the base parameter order, taking slots 4, 9, 6, 1, 7, 3, 2 and 8. Slot
        // 1 is the only FrameLayout passed, and slot 2, the preview id, must hold a
        // ShapeableImageView or the cast throws.
        super(rootView, (ImageView) bindings[4], (TextView) bindings[9], (ImageView) bindings[6],
                (FrameLayout) bindings[1], (ImageView) bindings[7], (ConstraintLayout) bindings[3],
                (ShapeableImageView) bindings[2], (ImageView) bindings[8]);
        // The cast checks that slot 5 holds a TextView; the value is not kept.
        TextView navTitle = (TextView) bindings[5];
        // Clears the tags on frAds and on the root before setRootTag.
        frAds.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        // Bit 0 marks the single pass that executePendingBindings below runs.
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
