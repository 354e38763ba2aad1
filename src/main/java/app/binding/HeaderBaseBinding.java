/*
 * Holds a header's banner layout, label and included battery binding in final fields that a
 * subclass constructor sets once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    public final ConstraintLayout batteryInfoBanner;
    public final TextView label;
    /**
     * Holds the binding of the included battery layout, not the include's root view.
     */
    public final IncludedBatteryBinding includedBattery;

    public HeaderBaseBinding(View rootView, ConstraintLayout batteryInfoBanner, TextView label,
                             IncludedBatteryBinding includedBattery) {
        super(rootView, 0, null);
        this.batteryInfoBanner = batteryInfoBanner;
        this.label = label;
        this.includedBattery = includedBattery;
    }
}
