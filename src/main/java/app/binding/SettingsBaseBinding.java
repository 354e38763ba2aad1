/*
 * Holds the settings screen's ad container, an optional native ad binding and nine ItemSetting
 * rows in final fields. Getters return some of the rows under their screen names. Rows are stored
 * by parameter position, so a getter returns the right row only while the subclass passes the
 * views in the matching order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import nativead.AdViewBinding;
import androidx.databinding.ViewDataBinding;
import vn.fenvomex.battery5.presenter.widget.ItemSetting;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public final FrameLayout container;
    /**
     * Is null when the subclass finds no native ad include.
     */
    public final AdViewBinding nativeAd;
    public final ItemSetting itemFirst;
    public final ItemSetting itemSecond;
    public final ItemSetting itemThird;
    public final ItemSetting itemFourth;
    public final ItemSetting itemFifth;
    public final ItemSetting itemSixth;
    public final ItemSetting itemSeventh;
    public final ItemSetting itemEighth;
    public final ItemSetting itemNinth;

    public SettingsBaseBinding(View rootView, FrameLayout container, AdViewBinding nativeAd,
                               ItemSetting itemFirst, ItemSetting itemSecond, ItemSetting itemThird,
                               ItemSetting itemFourth, ItemSetting itemFifth, ItemSetting itemSixth,
                               ItemSetting itemSeventh, ItemSetting itemEighth, ItemSetting itemNinth) {
        super(rootView, 0, null);
        this.container = container;
        this.nativeAd = nativeAd;
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.itemFourth = itemFourth;
        this.itemFifth = itemFifth;
        this.itemSixth = itemSixth;
        this.itemSeventh = itemSeventh;
        this.itemEighth = itemEighth;
        this.itemNinth = itemNinth;
    }

    // The rows under the names the settings screen reads, by the order SettingsScreenBinding
    // passes them.
    public FrameLayout getFrAds() { return container; }
    public AdViewBinding getShimmerBanner() { return nativeAd; }
    public ItemSetting getIvDuration() { return itemFirst; }
    public ItemSetting getIvEnableMusic() { return itemSecond; }
    /**
     * With that order, itemThird holds ivHelp from slot 10 and itemFourth holds ivLanguage from
     * slot 9. These two getters therefore depend on that crossed pair.
     */
    public ItemSetting getIvHelp() { return itemThird; }
    public ItemSetting getIvLanguage() { return itemFourth; }
    public ItemSetting getIvYourDevice() { return itemFifth; }
    public ItemSetting getPrivacyPolicy() { return itemSixth; }
    /**
     * Reads itemNinth, the last argument, which SettingsScreenBinding fills from slot 15.
     */
    public ItemSetting getTernOfService() { return itemNinth; }
}
