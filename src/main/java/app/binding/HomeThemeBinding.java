/*
 * Builds a binding over a four-slot view array whose root is a LinearLayout. Slot 3 becomes the
 * inherited collection view and slot 1 the inherited navTitle, as placed by the id mapping in
 * viewIds. The lock-guarded dirtyFlags starts at 1 with a rebind request; executeBindings only
 * clears it, and hasPendingBindings returns whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;

import vn.fenvomex.battery5.presenter.widget.collection.CollectionView;

/**
 * Binding for home theme list screen, carrying CollectionView with section header title.
 */
public final class HomeThemeBinding extends CollectionHomeBinding {
    public long dirtyFlags;

    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();

    public HomeThemeBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 4, viewIds));
    }

    private HomeThemeBinding(@NonNull View rootView, @NonNull Object[] viewMap) {
        super(rootView, (CollectionView) viewMap[3],
                (TextView) viewMap[1]);
        TextView secondTitle = (TextView) viewMap[2];
        this.dirtyFlags = -1L;
        // Slot 0 is the root and has no viewIds entry; its tag is cleared after the views are
        // collected.
        LinearLayout linearLayout = (LinearLayout) viewMap[0];
        linearLayout.setTag(null);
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
        viewIds.put(R.id.nav_title, 1);
        viewIds.put(R.id.nav_title_1, 2);
        viewIds.put(R.id.cvHomeTheme, 3);
    }

}
