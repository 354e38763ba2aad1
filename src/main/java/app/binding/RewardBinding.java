/*
 * Binds the reward screen. mapBindings fills four slots: the root ConstraintLayout at 0, and the
 * back button, content RecyclerView and reward button at 1 to 3, which are passed to the base in
 * slot order. The root is kept only as a local so its tag can be cleared. Construction sets one
 * pending pass that executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

public final class RewardBinding extends RewardBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.backBtn, 1);
        viewsWithIds.put(R.id.exclusiveContentGrid, 2);
        viewsWithIds.put(R.id.getRewardBtn, 3);
    }

    public RewardBinding(View root) {
        // There are four slots: 0 is the root and 1 to 3 come from the id table; a view missing
        // from the layout leaves its slot null.
        this(root, ViewDataBinding.mapBindings(root, 4, sViewsWithIds));
    }

    private RewardBinding(View root, Object[] bindings) {
        super(root,
                (ImageButton) bindings[1],
                (RecyclerView) bindings[2],
                (MaterialButton) bindings[3]);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
