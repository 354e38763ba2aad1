/*
 * Wraps a retry layout, given as a FrameLayout, through ContainerBindingBase; executeBindings()
 * and hasPendingBindings() read and write dirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

public final class RetryButtonBinding extends ContainerBindingBase {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Only ever set to 0 in this class, so hasPendingBindings() returns false until something else assigns it.
     */
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.btnRetry, 1);
    }

    /**
     * Unlike the other bindings in this package, it takes a layout that is already found and
     * neither tags the root nor requests a rebind.
     */
    public RetryButtonBinding(View view, FrameLayout layout) {
        super(view, layout);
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
