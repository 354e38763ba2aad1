/*
 * Binds the main screen. mapBindings fills four slots: the root ConstraintLayout at 0, a banner
 * FrameLayout at 1, the navigation host at 2 and the bottom navigation view at 3. The private
 * constructor passes the bottom navigation, the banner and the root to BottomNavBase in that
 * order, which differs from the slot order. Construction leaves one pending pass, and
 * executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;
import vn.fenvomex.battery5.presenter.widget.IndicatorBottomNavigationView;

public final class MainActivityBinding extends BottomNavBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static  {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.nav_host_fragment_activity_main, 2);
        viewsWithIds.put(R.id.bottomNavView, 3);
    }

    public MainActivityBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, sViewsWithIds));
    }

    private MainActivityBinding(View root, Object[] bindings) {
        super(root, (IndicatorBottomNavigationView) bindings[3], (FrameLayout) bindings[1],
                (ConstraintLayout) bindings[0]);
        // This cast throws ClassCastException if the view at nav_host_fragment_activity_main is
        // not a FragmentContainerView, even though the reference is kept only as a local.
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[2];
        flBanner.setTag(null);
        navRoot.setTag(null);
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
