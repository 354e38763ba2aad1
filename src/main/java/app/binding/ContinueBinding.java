/*
 * Binds a screen with an ad container, an optional native ad include and a continue text. Four
 * slots are mapped from the root, the include is bound only when it is present, and the views go
 * to ShareBindingBase before one binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;
import nativead.AdViewBinding;

public final class ContinueBinding extends ShareBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.includeNative, 2);
        sViewsWithIds.put(R.id.tvContinue, 3);
    }
    // runtime
    public long dirtyFlags = -1;

    public ContinueBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 4, sViewsWithIds));
    }

    private ContinueBinding(View rootView, Object[] bindings) {
        // Slot 1 becomes the base container and slot 3 the text view. A null slot 2 leaves the
        // native binding null instead of failing.
        super(rootView, (FrameLayout) bindings[1],
                bindings[2] != null ? AdViewBinding.bind((View) bindings[2]) : null,
                (TextView) bindings[3]);
        container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        // Marks one pending pass, so executePendingBindings below runs it and clears the flag.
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
