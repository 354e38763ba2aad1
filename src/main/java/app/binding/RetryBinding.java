/*
 * Binds a retry layout. mapBindings fills two slots, the root FrameLayout at 0 and the btnRetry
 * TextView at 1, which the base stores as retryContainer and messageText. Construction sets one
 * pending pass that executeBindings clears without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;

public final class RetryBinding extends RetryBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.btnRetry, 1);
    }

    public RetryBinding(View root) {
        // The size 2 holds slot 0, the root, and slot 1 from the id table.
        this(root, ViewDataBinding.mapBindings(root, 2, sViewsWithIds));
    }

    private RetryBinding(View root, Object[] bindings) {
        super(root,
                (TextView) bindings[1],
                (FrameLayout) bindings[0]);
        // Clears the root's tag before setRootTag stores this binding on it.
        retryContainer.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
