package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import nativead.AdViewBinding;
import androidx.databinding.ViewDataBinding;
import vn.fenvomex.battery5.presenter.widget.ItemSetting;

/**
 * Holds the settings ad container, an optional native ad binding and nine ItemSetting rows. The rows
 * are in the order the subclass passes them, which need not match the layout order.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {

    public final FrameLayout frAds;
    public final AdViewBinding shimmerBanner;
    public final ItemSetting ivDuration;
    public final ItemSetting ivEnableMusic;
    public final ItemSetting ivHelp;
    public final ItemSetting ivLanguage;
    public final ItemSetting ivYourDevice;
    public final ItemSetting privacyPolicy;
    public final ItemSetting itemSeventh;
    public final ItemSetting itemEighth;
    public final ItemSetting ternOfService;

    /**
     * Passes a local field count of 0 and no tag. shimmerBanner is null when the layout has no native
     * include.
     */
    public SettingsBaseBinding(View rootView, FrameLayout frAds, AdViewBinding shimmerBanner,
                               ItemSetting ivDuration, ItemSetting ivEnableMusic, ItemSetting ivHelp,
                               ItemSetting ivLanguage, ItemSetting ivYourDevice, ItemSetting privacyPolicy,
                               ItemSetting itemSeventh, ItemSetting itemEighth, ItemSetting ternOfService) {
        super(rootView, 0, null);
        this.frAds = frAds;
        this.shimmerBanner = shimmerBanner;
        this.ivDuration = ivDuration;
        this.ivEnableMusic = ivEnableMusic;
        this.ivHelp = ivHelp;
        this.ivLanguage = ivLanguage;
        this.ivYourDevice = ivYourDevice;
        this.privacyPolicy = privacyPolicy;
        this.itemSeventh = itemSeventh;
        this.itemEighth = itemEighth;
        this.ternOfService = ternOfService;
    }
}
