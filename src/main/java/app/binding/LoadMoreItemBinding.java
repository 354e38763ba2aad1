/*
 * Binds a load-more list item. Three slots are mapped from the root, the root LinearLayout, the
 * progress bar and the message text go to ProgressBindingBase, and one binding pass then clears
 * dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;

public final class LoadMoreItemBinding extends ProgressBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pbBaseLoadMoreDefaultItmLoading, 1);
        sViewsWithIds.put(R.id.tvBaseLoadMoreDefaultItmMessage, 2);
    }
    // runtime
    public long dirtyFlags = -1;

    public LoadMoreItemBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 3, sViewsWithIds));
    }

    private LoadMoreItemBinding(View rootView, Object[] bindings) {
        // Slot 0 holds the layout's root LinearLayout, which becomes progressContainer. It is the
        // only slot without an id entry, so it is the only view whose tag is cleared below.
        super(rootView, (LinearLayout) bindings[0], (ProgressBar) bindings[1], (TextView) bindings[2]);
        progressContainer.setTag(null);
        setRootTag(rootView);
        // Bit 0 marks one pass as pending for the executePendingBindings call below.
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
