/*
 * Binds the battery screen layout onto HeaderBaseBinding. viewIndexMap gives each view id its slot
 * in the array that mapBindings fills from the root. The private constructor passes the root, the
 * info text and the included battery binding to the header base. dirtyFlags is raised before
 * requestRebind(), and executeBindings() only clears it, setting no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;

public final class BatteryScreenBinding extends HeaderBaseBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.includeBattery, 1);
        viewIndexMap.put(R.id.tv_battery_title, 2);
        viewIndexMap.put(R.id.battery_info_text, 3);
    }

    public BatteryScreenBinding(View view) {
        // Four slots: slot 0 is the root and slots 1 to 3 follow viewIndexMap.
        this(view, ViewDataBinding.mapBindings(view, 4, viewIndexMap));
    }

    // objArr holds the layout's views at the indexes of viewIndexMap; index 0 is the root.
    private BatteryScreenBinding(View view, Object[] objArr) {
        super(view, 
            ((ConstraintLayout) objArr[0]),
            ((TextView) objArr[3]),
            (objArr[1] != null) ? IncludedBatteryBinding.bind((View) objArr[1]) : null);
        
        this.dirtyFlags = -1L;
        TextView textView = (TextView) objArr[2];
        this.batteryInfoBanner.setTag(null);
        setRootTag(view);
        // dirtyFlags is nonzero when requestRebind() is called.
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
            return dirtyFlags != 0;
        }
    }
}
