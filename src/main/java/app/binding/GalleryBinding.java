/*
 * Binds a screen layout through a twelve-slot view array filled from the inflated root, with
 * viewIds assigning ids to slots 2 to 11. The private constructor passes chosen slots on to the
 * parent binding. A single lock-guarded dirtyFlags value tracks pending work: it is set to 1 at
 * construction along with a rebind request, cleared by executeBindings, and tested by
 * hasPendingBindings. executeBindings writes no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.google.android.material.button.MaterialButton;

import nativead.AdViewBinding;

import androidx.databinding.ViewDataBinding;

import vn.fenvomex.battery5.presenter.widget.collection.CollectionView;

public final class GalleryBinding extends FragmentGalleryBinding {

    public long dirtyFlags;

    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();

    public GalleryBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 12, viewIds));
    }

    private GalleryBinding(@NonNull View rootView, @NonNull Object[] viewMap) {
        // The parent argument order differs from slot order: 10, 11, 1, then the ad binding from
        // slot 2 (null when that slot is empty), then 8, 4, 7, 5, 6.
        super(rootView, (CollectionView) viewMap[10],
                (MaterialButton) viewMap[11], (FrameLayout) viewMap[1],
                viewMap[2] != null ? AdViewBinding.bind((View) viewMap[2]) : null,
                (ImageView) viewMap[8], (RelativeLayout) viewMap[4],
                (LinearLayout) viewMap[7], (TextView) viewMap[5],
                (TextView) viewMap[6]);
        TextView selectButton = (TextView) viewMap[9];
        TextView title = (TextView) viewMap[3];
        this.dirtyFlags = -1L;
        // layout is a field set by the parent constructor, so this call has to follow super. Both
        // it and the slot 0 root lose their tags.
        layout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) viewMap[0];
        relativeLayout.setTag(null);
        setRootTag(rootView);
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
            return dirtyFlags != 0L;
        }
    }


    static {
        viewIds.put(R.id.includeNative, 2);
        viewIds.put(R.id.tvTitle, 3);
        viewIds.put(R.id.list_btn_1, 4);
        viewIds.put(R.id.sort_btn, 5);
        viewIds.put(R.id.tvCancel, 6);
        viewIds.put(R.id.llSelected, 7);
        viewIds.put(R.id.ivSelected, 8);
        viewIds.put(R.id.select_btn, 9);
        viewIds.put(R.id.cvGalleryRoot, 10);
        viewIds.put(R.id.delete_btn, 11);
    }

}
