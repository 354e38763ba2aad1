/*
 * Holds the charging screen's root and seven views, all passed in through the public constructor
 * with no lookup or check. Two of them, includeNative and includedBattery, are nested bindings of
 * included layouts.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.IncludedBatteryBinding;
import nativead.AdViewBinding;

/** Binding of activity_charging: the charging screen's views. */
public final class ActivityChargingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView currentCharge;
    public final FrameLayout frAds;
    public final ImageView icClose;
    public final AdViewBinding includeNative;
    public final IncludedBatteryBinding includedBattery;
    public final TextView startCharging;
    public final ConstraintLayout container;

    /**
     * container and rootView are both ConstraintLayouts, so a caller can pass the same view for
     * both or mix them up. getRoot returns whichever view came first.
     */
    public ActivityChargingBinding(ConstraintLayout rootView, TextView currentCharge, FrameLayout frAds,
                                   ImageView icClose, AdViewBinding includeNative,
                                   IncludedBatteryBinding includedBattery, TextView startCharging,
                                   ConstraintLayout container) {
        this.rootView = rootView;
        this.currentCharge = currentCharge;
        this.frAds = frAds;
        this.icClose = icClose;
        this.includeNative = includeNative;
        this.includedBattery = includedBattery;
        this.startCharging = startCharging;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
