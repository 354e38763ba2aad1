/*
 * Binds the battery information screen. Sixteen slots are mapped from the root, the battery and
 * native ad includes are wrapped in their own bindings, and the typed views go to
 * BatteryInfoBaseBinding. The nav bar, its title and the info list are only cast to locals. One
 * binding pass then clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;
import nativead.AdViewBinding;
import vn.fenvomex.battery5.utils.ItemBatteryInfo;

public final class BatteryInfoBinding extends BatteryInfoBaseBinding {

    /**
     * Slots 3 to 15 come from these ids. Slot 0 is the root ConstraintLayout, slot 1 the info
     * LinearLayout and slot 2 the ad FrameLayout; these three have no entry here and have their
     * tags cleared below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.includeBattery, 3);
        sViewsWithIds.put(R.id.includeNative, 4);
        sViewsWithIds.put(R.id.nav_bar, 5);
        sViewsWithIds.put(R.id.back_btn, 6);
        sViewsWithIds.put(R.id.nav_title, 7);
        sViewsWithIds.put(R.id.ivHelp, 8);
        sViewsWithIds.put(R.id.battery_infos, 9);
        sViewsWithIds.put(R.id.battery_type, 10);
        sViewsWithIds.put(R.id.battery_temperature, 11);
        sViewsWithIds.put(R.id.battery_voltage, 12);
        sViewsWithIds.put(R.id.battery_health, 13);
        sViewsWithIds.put(R.id.battery_capacity, 14);
        sViewsWithIds.put(R.id.battery_charging_type, 15);
    }
    // runtime
    public long dirtyFlags = -1;

    public BatteryInfoBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 16, sViewsWithIds));
    }

    private BatteryInfoBinding(View rootView, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: 6, 14, 11, 12, 1, 13, 10, 15,
        // 2, 3, 4, 8. Reordering the base parameters means reordering these casts. Swapped
        // ItemBatteryInfo slots would still compile.
        super(rootView, (ImageView) bindings[6], (ItemBatteryInfo) bindings[14], (ItemBatteryInfo) bindings[11],
                (ItemBatteryInfo) bindings[12], (LinearLayout) bindings[1], (ItemBatteryInfo) bindings[13],
                (ItemBatteryInfo) bindings[10], (ItemBatteryInfo) bindings[15], (FrameLayout) bindings[2],
                bindings[3] != null ? IncludedBatteryBinding.bind((View) bindings[3]) : null,
                bindings[4] != null ? AdViewBinding.bind((View) bindings[4]) : null,
                (ImageView) bindings[8]);
        // These casts check the view types at slots 9, 5 and 7, so a layout that does not match
        // throws ClassCastException here. The values are not kept.
        LinearLayout batteryInfos = (LinearLayout) bindings[9];
        ConstraintLayout navBar = (ConstraintLayout) bindings[5];
        TextView navTitle = (TextView) bindings[7];
        // The tags are cleared on exactly slots 0, 1 and 2, the views that have no id entry in
        // sViewsWithIds.
        infoContainer.setTag(null);
        adContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        // Setting bit 0 makes the next executePendingBindings call run one pass, which leaves
        // dirtyFlags at 0.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        executePendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


}
