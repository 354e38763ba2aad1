/*
 * Binds the empty-state layout. mapBindings fills a three-slot array with the root LinearLayout at
 * 0, the icon at 1 and the message at 2, and the private constructor hands slots 1 and 2 to the
 * base fields. Construction leaves one pending binding pass, which executeBindings clears without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;

public final class EmptyStateBinding extends EmptyStateBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.ivBaseEmptyDefaultItmIcon, 1);
        viewsWithIds.put(R.id.tvBaseEmptyDefaultItmMessage, 2);
    }

    public EmptyStateBinding(View root) {
        // The size 3 covers slot 0, the root, and slots 1 and 2 from the id table.
        this(root, ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
    }

    private EmptyStateBinding(View root, Object[] bindings) {
        super(root,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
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
