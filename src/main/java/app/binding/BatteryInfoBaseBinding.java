/*
 * Holds the views of a battery information screen in final fields that a subclass constructor
 * fills once. The six ItemBatteryInfo rows share one type, so only the parameter position tells
 * them apart.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import nativead.AdViewBinding;
import vn.fenvomex.battery5.utils.ItemBatteryInfo;

public abstract class BatteryInfoBaseBinding extends ViewDataBinding {

    public final ImageView statusIcon;
    public final ItemBatteryInfo capacityInfo;
    public final ItemBatteryInfo temperatureInfo;
    public final ItemBatteryInfo voltageInfo;
    public final LinearLayout infoContainer;
    public final ItemBatteryInfo healthInfo;
    public final ItemBatteryInfo typeInfo;
    public final ItemBatteryInfo chargingTypeInfo;
    public final FrameLayout adContainer;
    /**
     * Is null when the subclass finds no battery include in its layout.
     */
    public final IncludedBatteryBinding includedBattery;
    /**
     * Is null when the subclass finds no native ad include in its layout.
     */
    public final AdViewBinding includedNative;
    public final ImageView helpIcon;

    /**
     * Each argument is stored as it is, with no null check. A caller that swaps two
     * ItemBatteryInfo or two ImageView arguments still compiles, but the fields then point at the
     * wrong views.
     */
    public BatteryInfoBaseBinding(View rootView, ImageView statusIcon, ItemBatteryInfo capacityInfo,
                                  ItemBatteryInfo temperatureInfo, ItemBatteryInfo voltageInfo, LinearLayout infoContainer,
                                  ItemBatteryInfo healthInfo, ItemBatteryInfo typeInfo, ItemBatteryInfo chargingTypeInfo,
                                  FrameLayout adContainer, IncludedBatteryBinding includedBattery, AdViewBinding includedNative,
                                  ImageView helpIcon) {
        super(rootView, 0, null);
        this.statusIcon = statusIcon;
        this.capacityInfo = capacityInfo;
        this.temperatureInfo = temperatureInfo;
        this.voltageInfo = voltageInfo;
        this.infoContainer = infoContainer;
        this.healthInfo = healthInfo;
        this.typeInfo = typeInfo;
        this.chargingTypeInfo = chargingTypeInfo;
        this.adContainer = adContainer;
        this.includedBattery = includedBattery;
        this.includedNative = includedNative;
        this.helpIcon = helpIcon;
    }
}
