/*
 * Binds the permission screen. mapBindings fills fifteen slots: the root ScrollView at 0, the ad
 * container at 1, the included native ad at 2 and the remaining ids at 3 to 14. The private
 * constructor passes five values to the base: the continue layout, the ad container, the included
 * ad wrapped by AdViewBinding.bind, the accept icon and the request label. The other views are
 * cast into locals, which checks their types but keeps no reference. Construction sets one pending
 * pass that executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;
import nativead.AdViewBinding;

public final class PermissionBinding extends PermissionBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.includeNative, 2);
        viewsWithIds.put(R.id.scrView, 3);
        viewsWithIds.put(R.id.imgGrantPermission, 4);
        viewsWithIds.put(R.id.title, 5);
        viewsWithIds.put(R.id.txtPermissionDescribe, 6);
        viewsWithIds.put(R.id.rltOverlayPermissionSwitch, 7);
        viewsWithIds.put(R.id.ivPermission, 8);
        viewsWithIds.put(R.id.txtOverlayPermissionToggle, 9);
        viewsWithIds.put(R.id.tvContentPermission, 10);
        viewsWithIds.put(R.id.ivAccept, 11);
        viewsWithIds.put(R.id.tvRequestPermission, 12);
        viewsWithIds.put(R.id.btnContinue, 13);
        viewsWithIds.put(R.id.continueTxt, 14);
    }

    public PermissionBinding(View root) {
        // The size fifteen is one more than the highest slot, 14.
        this(root, ViewDataBinding.mapBindings(root, 15, sViewsWithIds));
    }

    private PermissionBinding(View root, Object[] bindings) {
        super(root,
                (LinearLayout) bindings[13],
                (FrameLayout) bindings[1],
                bindings[2] != null ? AdViewBinding.bind((View) bindings[2]) : null,
                (ImageView) bindings[11],
                (TextView) bindings[12]);
        // Each of these casts throws ClassCastException if the view at that id has another type,
        // so these lines also check the layout at construction.
        TextView continueText = (TextView) bindings[14];
        ImageView grantPermissionImage = (ImageView) bindings[4];
        ImageView permissionImage = (ImageView) bindings[8];
        RelativeLayout overlayPermissionSwitch = (RelativeLayout) bindings[7];
        RelativeLayout scrollContent = (RelativeLayout) bindings[3];
        TextView titleText = (TextView) bindings[5];
        TextView contentPermissionText = (TextView) bindings[10];
        TextView overlayPermissionToggleText = (TextView) bindings[9];
        TextView permissionDescribeText = (TextView) bindings[6];
        // The tags on the container and the root ScrollView are cleared before setRootTag stores
        // this binding on root.
        container.setTag(null);
        ScrollView scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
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
