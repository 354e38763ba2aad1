/*
 * Binds a collection screen with a native ad slot onto BaseCollectionBinding. mapBindings fills
 * six slots from the root via viewIndexMap, and the private constructor casts slots 5, 4, 1 and 2
 * into the continue text, collection view, content layout and ad binding. dirtyFlags marks a
 * pending rebind until executeBindings() clears it; no view values are set there.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import vn.fenvomex.battery5.presenter.widget.collection.CollectionView;

import nativead.AdViewBinding;
import androidx.databinding.ViewDataBinding;

public final class NativeCollectionBinding extends BaseCollectionBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.includeNative, 2);
        viewIndexMap.put(R.id.tvTitle, 3);
        viewIndexMap.put(R.id.cvContent, 4);
        viewIndexMap.put(R.id.continueTxt, 5);
    }

    public NativeCollectionBinding(View view) {
        // Six slots: 0 is the root, 1 the content layout, and 2 to 5 come from viewIndexMap.
        this(view, ViewDataBinding.mapBindings(view, 6, viewIndexMap));
    }

    // objArr holds the layout's views at the indexes of viewIndexMap; index 0 is the root.
    private NativeCollectionBinding(View view, Object[] objArr) {
        super(view, 
            ((TextView) objArr[5]),
            ((CollectionView) objArr[4]),
            ((FrameLayout) objArr[1]),
            (objArr[2] != null) ? AdViewBinding.bind((View) objArr[2]) : null);
        
        this.dirtyFlags = -1L;
        TextView textView = (TextView) objArr[3];
        this.contentLayout.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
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
