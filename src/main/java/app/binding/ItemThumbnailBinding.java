/*
 * Binds an item layout whose root FrameLayout is kept as thumbnailContainer and whose three child
 * views fill slots 1 to 3 of a four-slot array. The lock-guarded dirtyFlags is set to 1 at
 * construction and cleared by executeBindings, which sets no view values; hasPendingBindings
 * reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;

public final class ItemThumbnailBinding extends ItemImagesBinding {
    public long dirtyFlags;
    @NonNull
    public final FrameLayout thumbnailContainer;

    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();

    public ItemThumbnailBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 4, viewIds));
    }

    private ItemThumbnailBinding(@NonNull View rootView, @NonNull Object[] viewMap) {
        // Arguments follow the parent's icChoose, thumbnail, currentItem order, so slot 2 comes
        // first, then slot 1, then slot 3.
        super(rootView, (ImageView) viewMap[2], (ImageView) viewMap[1],
                (TextView) viewMap[3]);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) viewMap[0];
        this.thumbnailContainer = frameLayout;
        frameLayout.setTag(null);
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
        viewIds.put(R.id.thumbnail, 1);
        viewIds.put(R.id.icChoose, 2);
        viewIds.put(R.id.current_item, 3);
    }

}
