/*
 * Binds a screen that holds an ad frame, an optional native ad include and three included rows.
 * The root is mapped into seven slots, and each include that is present is wrapped by its own bind
 * call. Everything then goes to TripleIncludedBaseBinding, and one binding pass clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import nativead.AdViewBinding;
import androidx.databinding.ViewDataBinding;
import app.functions.IncludedRowBinding;

public final class BatteryChargeBinding extends TripleIncludedBaseBinding {

    /**
     * Slots 3, 4 and 6 feed the rows and slot 5 feeds the native ad. Row arguments follow the base
     * order, so slot 3 becomes layoutFullBattery, slot 4 layoutLowBattery and slot 6
     * layoutTemperature.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.included1, 3);
        sViewsWithIds.put(R.id.included2, 4);
        sViewsWithIds.put(R.id.includeNative, 5);
        sViewsWithIds.put(R.id.included3, 6);
    }
    // runtime
    public long dirtyFlags = -1;

    public BatteryChargeBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 7, sViewsWithIds));
    }

    private BatteryChargeBinding(View rootView, Object[] bindings) {
        super(rootView, (FrameLayout) bindings[2],
                bindings[5] != null ? AdViewBinding.bind((View) bindings[5]) : null,
                bindings[3] != null ? IncludedRowBinding.bind((View) bindings[3]) : null,
                bindings[4] != null ? IncludedRowBinding.bind((View) bindings[4]) : null,
                bindings[6] != null ? IncludedRowBinding.bind((View) bindings[6]) : null);
        // frAds exists only after super, so the tags are cleared here.
        frAds.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(rootView);
        // Marks one pass as pending, so executePendingBindings runs executeBindings, which resets
        // the flags to 0.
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
