/*
 * Binds a loading list item. Two slots are mapped from the root: slot 0 becomes the public
 * container and slot 1 the progress bar. One binding pass then clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;

public final class LoadingItemBinding extends SingleViewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pbBaseLoadingDefaultItmLoading, 1);
    }
    // views
    public final FrameLayout container;
    // runtime
    public long dirtyFlags = -1;

    public LoadingItemBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 2, sViewsWithIds));
    }

    private LoadingItemBinding(View rootView, Object[] bindings) {
        // This binding keeps its own container field, so the base receives only the root, a local
        // field count of 0 and a null tag.
        super(rootView, 0, null);
        // The cast checks that slot 1 holds a ProgressBar; the value is not kept.
        ProgressBar loadingBar = (ProgressBar) bindings[1];
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        setRootTag(rootView);
        // Marks one pass as pending, so executePendingBindings below runs it and resets the flags.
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
