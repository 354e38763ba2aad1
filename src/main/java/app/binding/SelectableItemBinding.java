/*
 * Binds a selectable list row onto BaseImageTextBinding. mapBindings fills four slots from the
 * root via viewIndexMap, and the private constructor reorders slots 1, 3 and 2 into the content
 * image, selection mark and text. dirtyFlags is raised before requestRebind() and cleared by
 * executeBindings(), so hasPendingBindings() is true only in between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;

public final class SelectableItemBinding extends BaseImageTextBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.ivContent, 1);
        viewIndexMap.put(R.id.tvContent, 2);
        viewIndexMap.put(R.id.ivSelected, 3);
    }

    public SelectableItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, viewIndexMap));
    }

    // objArr holds the layout's views at the indexes of viewIndexMap; index 0 is the root.
    private SelectableItemBinding(View view, Object[] objArr) {
        super(view, 
            ((ImageView) objArr[1]),
            ((ImageView) objArr[3]),
            ((TextView) objArr[2]));
        dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1;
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
