/*
 * Fills the fields of PickerBaseBinding from a ten-slot view array, with viewIds placing slots 2
 * to 9 and the root RelativeLayout in slot 0 passed on as topBar. Construction sets the
 * lock-guarded dirtyFlags to 1 and requests a rebind. executeBindings clears the flag without
 * writing view values, and hasPendingBindings tests it.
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

public final class LanguageBinding extends PickerBaseBinding {
    public long dirtyFlags;

    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();

    public LanguageBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 10, viewIds));
    }

    private LanguageBinding(@NonNull View rootView, @NonNull Object[] viewMap) {
        // Each slot goes to its PickerBaseBinding parameter: 3 leftContainer, 1 frAds, 4 imgBack,
        // 6 imgChoose, 2 previewHolder (via AdViewBinding.bind, or null), 7 progressBar, 0 topBar,
        // 9 listView, 5 contentText, 8 tvLoadingData.
        super(rootView,
                (FrameLayout) viewMap[3],
                (FrameLayout) viewMap[1],
                (ImageView) viewMap[4],
                (TextView) viewMap[6],
                viewMap[2] != null ? AdViewBinding.bind((View) viewMap[2]) : null,
                (LinearProgressIndicator) viewMap[7],
                (RelativeLayout) viewMap[0],
                (CollectionView) viewMap[9],
                (TextView) viewMap[5],
                (TextView) viewMap[8]);
        this.dirtyFlags = -1L;
        // frAds and topBar are read from fields here, which works only because the parent
        // constructor has already set them.
        frAds.setTag(null);
        topBar.setTag(null);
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
