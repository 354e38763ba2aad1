/*
 * Binds a screen with a back button and a toggle row, and draws switch images from a HelpStatus
 * value. dirtyFlags is a bit set guarded by this object's lock: bit 1 is set at construction and
 * bit 2 by setStatus, each followed by a rebind request. executeBindings takes and clears the
 * bits, then updates two switch images only when bit 2 was set and a status is present.
 * hasPendingBindings reports whether any bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import permission.HelpStatus;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the overlay permission screen.
 */
public final class OverlayPermissionBinding extends ToggleRowBinding {
    public long dirtyFlags;

    /** Maps view ids to their index in the bound views array. */
    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();

    public OverlayPermissionBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 10, viewIds));
    }

    private OverlayPermissionBinding(@NonNull View rootView, @NonNull Object[] viewMap) {
        // The ToggleRowBinding order is backBtn from slot 2, toggleRow from slot 7, then
        // trailingIcon from slot 9.
        super(rootView, (ImageView) viewMap[2],
                (RelativeLayout) viewMap[7], (ImageView) viewMap[9]);
        TextView content = (TextView) viewMap[6];
        ConstraintLayout navBar = (ConstraintLayout) viewMap[1];
        TextView navTitle = (TextView) viewMap[3];
        TextView option = (TextView) viewMap[4];
        TextView title = (TextView) viewMap[5];
        TextView toggleText = (TextView) viewMap[8];
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) viewMap[0];
        constraintLayout.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void setStatus(HelpStatus status) {
        mStatus = status;
        synchronized (this) {
            // OR keeps any other pending bit; for example, flags of 1 become 3.
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    /** Shows the overlay and battery-optimisation switches on or off by the bound status. */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and then zeroing under the lock lets the view updates run outside it. A
            // setStatus call arriving meanwhile sets bit 2 again for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // With flags of 1 only, as right after construction, nothing is drawn. A null status also
        // leaves both images unchanged.
        if ((flags & 2L) != 0 && mStatus != null) {
            trailingIcon.setImageResource(mStatus.getOverlayGranted() ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
            // This switch has no slot in viewIds, so it is looked up from the root on each pass.
            ImageView batterySwitch = getRoot().findViewById(R.id.swBatteryOptimization);
            batterySwitch.setImageResource(mStatus.getBatteryOptimizationIgnored() ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    static {
        viewIds.put(R.id.nav_bar, 1);
        viewIds.put(R.id.back_btn, 2);
        viewIds.put(R.id.nav_title, 3);
        viewIds.put(R.id.option_1, 4);
        viewIds.put(R.id.title1, 5);
        viewIds.put(R.id.content1, 6);
        viewIds.put(R.id.rltOverlayPermissionSwitch, 7);
        viewIds.put(R.id.txtOverlayPermissionToggle, 8);
        viewIds.put(R.id.swOverlayPermission, 9);
    }

}
