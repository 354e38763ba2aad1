/*
 * Binds the exit-and-rate layout, a button pair with an ad slot, onto BaseButtonPairBinding. The
 * public constructor maps eight slots from the root with viewIndexMap, and the private constructor
 * casts them into the base fields. dirtyFlags is set before requestRebind() and cleared by
 * executeBindings(), which updates no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.google.android.material.button.MaterialButton;

import nativead.AdViewBinding;
import androidx.databinding.ViewDataBinding;

public final class ExitRateBinding extends BaseButtonPairBinding {

    /**
     * Slots 0 and 1 carry no id here; the constructor reads slot 0 as the root FrameLayout and
     * slot 1 as secondContainer.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.includeNative, 2);
        viewIndexMap.put(R.id.constRoot, 3);
        viewIndexMap.put(R.id.title, 4);
        viewIndexMap.put(R.id.adView, 5);
        viewIndexMap.put(R.id.exitAppButton, 6);
        viewIndexMap.put(R.id.rateAppButton, 7);
    }

    public ExitRateBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 8, viewIndexMap));
    }

    // objArr holds the layout's views at the indexes of viewIndexMap; index 0 is the root.
    private ExitRateBinding(View view, Object[] objArr) {
        super(view, 
            ((MaterialButton) objArr[6]),
            ((FrameLayout) objArr[0]),
            ((FrameLayout) objArr[1]),
            (objArr[2] != null) ? AdViewBinding.bind((View) objArr[2]) : null,
            ((MaterialButton) objArr[7]));
        dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[3];
        TextView textView = (TextView) objArr[4];
        // Clears the tags of both containers; setRootTag(view) then tags the root with this
        // binding.
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        setRootTag(view);
        // dirtyFlags is 1 when requestRebind() is called, so hasPendingBindings() returns true until executeBindings() clears it.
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
