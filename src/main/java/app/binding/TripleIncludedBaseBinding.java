package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import nativead.AdViewBinding;
import androidx.databinding.ViewDataBinding;
import app.functions.IncludedRowBinding;

/**
 * Holds a frAds, an optional native ad binding and three included rows. Each of the four
 * bindings is null when its include is absent from the layout.
 */
public abstract class TripleIncludedBaseBinding extends ViewDataBinding {

    public final FrameLayout frAds;
    public final AdViewBinding nativeAd;
    public final IncludedRowBinding layoutFullBattery;
    public final IncludedRowBinding layoutLowBattery;
    public final IncludedRowBinding layoutTemperature;

    /**
     * Passes a local field count of 0 and no tag.
     */
    public TripleIncludedBaseBinding(View rootView, FrameLayout frAds, AdViewBinding nativeAd,
                                     IncludedRowBinding layoutFullBattery, IncludedRowBinding layoutLowBattery,
                                     IncludedRowBinding layoutTemperature) {
        super(rootView, 0, null);
        this.frAds = frAds;
        this.nativeAd = nativeAd;
        this.layoutFullBattery = layoutFullBattery;
        this.layoutLowBattery = layoutLowBattery;
        this.layoutTemperature = layoutTemperature;
    }
}
