/*
 * Binds the settings screen. Seventeen slots are mapped from the root, the native ad include is
 * bound when it is present, and nine ItemSetting rows go to SettingsBaseBinding in its parameter
 * order. The other rows and the header texts are only cast to locals, and one binding pass then
 * clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import nativead.AdViewBinding;
import androidx.databinding.ViewDataBinding;
import vn.fenvomex.battery5.presenter.widget.ItemSetting;

public final class SettingsScreenBinding extends SettingsBaseBinding {

    /**
     * Slot numbers follow the layout, not the base parameter order. Slots 0 and 1, the root and
     * the ad container, have no entry here and are the views whose tags are cleared below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.includeNative, 2);
        sViewsWithIds.put(R.id.nav_title, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.textview2, 5);
        sViewsWithIds.put(R.id.ivDuration, 6);
        sViewsWithIds.put(R.id.ivEnableMusic, 7);
        sViewsWithIds.put(R.id.ivYourDevice, 8);
        sViewsWithIds.put(R.id.ivLanguage, 9);
        sViewsWithIds.put(R.id.ivHelp, 10);
        sViewsWithIds.put(R.id.rate_app, 11);
        sViewsWithIds.put(R.id.help_and_guides, 12);
        sViewsWithIds.put(R.id.more_app, 13);
        sViewsWithIds.put(R.id.privacy_policy, 14);
        sViewsWithIds.put(R.id.ternOfService, 15);
        sViewsWithIds.put(R.id.share_app, 16);
    }
    // runtime
    public long dirtyFlags = -1;

    public SettingsScreenBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 17, sViewsWithIds));
    }

    private SettingsScreenBinding(View rootView, Object[] bindings) {
        // Row arguments are taken from slots 6, 7, 10, 9, 8, 14, 11, 16 and 15 in that order, so
        // itemThird receives ivHelp and itemEighth receives share_app. All these slots share one
        // type, so swapping two of them compiles and mislabels the rows.
        super(rootView, (FrameLayout) bindings[1],
                bindings[2] != null ? AdViewBinding.bind((View) bindings[2]) : null,
                (ItemSetting) bindings[6], (ItemSetting) bindings[7], (ItemSetting) bindings[10],
                (ItemSetting) bindings[9], (ItemSetting) bindings[8], (ItemSetting) bindings[14],
                (ItemSetting) bindings[11], (ItemSetting) bindings[16], (ItemSetting) bindings[15]);
        // Slots 12 and 13 and the text slots 3 to 5 stay outside the base class. These casts only
        // check their types.
        ItemSetting helpAndGuidesItem = (ItemSetting) bindings[12];
        ItemSetting moreAppItem = (ItemSetting) bindings[13];
        TextView navTitle = (TextView) bindings[3];
        TextView firstHeader = (TextView) bindings[4];
        TextView secondHeader = (TextView) bindings[5];
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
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
