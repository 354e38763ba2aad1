/*
 * Wraps an inflated layout in a data-binding object. The public constructor collects the layout's
 * views into a ten-slot array, with viewIds deciding which id lands in which slot, and the private
 * constructor hands those slots to the parent binding. The only binding state is dirtyFlags,
 * guarded by this object's lock. The constructor sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. No values are
 * written into views, so a rebind only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.ViewDataBinding;

import nativead.AdViewBinding;

import vn.fenvomex.battery5.presenter.widget.collection.CollectionView;

public final class ActivityLanguageNewBindingImpl extends ActivityLanguageNewBinding {
    public long dirtyFlags;

   @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();

    public ActivityLanguageNewBindingImpl(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 10, viewIds));
    }

    private ActivityLanguageNewBindingImpl(@NonNull View rootView, @NonNull Object[] viewMap) {
        // Slots are passed in the parent constructor's order, not slot order. Slot 2 is an
        // included layout wrapped by AdViewBinding.bind, or null when the array holds nothing
        // there.
        super(rootView,
                (FrameLayout) viewMap[3],
                (FrameLayout) viewMap[1],
                (ImageView) viewMap[4],
                (TextView) viewMap[6],
                viewMap[2] != null ? AdViewBinding.bind((View) viewMap[2]) : null,
                (LinearProgressIndicator) viewMap[7],
                (CollectionView) viewMap[9],
                (TextView) viewMap[5],
                (TextView) viewMap[8]);
        this.dirtyFlags = -1L;
        // Slots 0 and 1 have no viewIds entry; their tags are cleared once the views have been
        // taken.
        FrameLayout frameLayout = (FrameLayout) viewMap[1];
        frameLayout.setTag(null);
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
        viewIds.put(R.id.constraintLayout4, 3);
        viewIds.put(R.id.imgBack, 4);
        viewIds.put(R.id.textView9, 5);
        viewIds.put(R.id.imgChoose, 6);
        viewIds.put(R.id.prLoading, 7);
        viewIds.put(R.id.tvLoadingData, 8);
        viewIds.put(R.id.rvcLanguage, 9);
    }

}
