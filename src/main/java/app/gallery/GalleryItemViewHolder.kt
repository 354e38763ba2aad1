/*
 * Binds two row kinds, chosen by the constructor used: gallery image rows (viewType 0) and native
 * ad rows of the home list (viewType 1). A full bind of a gallery row loads the thumbnail, sets
 * the check icon from the selection state, and shows the label for the current or sample theme. An
 * ad row uses the home adapter's adStates map to either fill in an ad that has already loaded or
 * start one load. A payload bind of a gallery row redoes only the label and the icon.
 */
package app.gallery

import android.util.Log
import androidx.viewbinding.ViewBinding
import app.ads2.AdManager
import app.binding.ItemImagesBinding
import app.binding.NativeAdBindingBase
import app.context.AppContextHolder
import app.recycler.BaseListAdapter
import app.recycler.BaseViewHolder
import app.gallery.model.SelectableItem
import app.gallery.model.SelectionState
import app.theme.ThemeManager
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import home.HomeAdapter
import home.NativeAdListener
import vn.fenvomex.battery5.domain.model.AdsInfo

class GalleryItemViewHolder : BaseViewHolder {

    val viewType:Int
    val binding:ViewBinding
    val adapter:BaseListAdapter

    constructor(adapter:GalleryAdapter,itemBinding: ItemImagesBinding):super(itemBinding) {
        this.viewType = 0
        this.adapter = adapter
        this.binding = itemBinding
        // Taps on the row are debounced. The adapter's click passes this row's item to its
        // onItemClick.
        AppUtils.setDebouncedClickListener(itemBinding.root,adapter.makeClick(2,this))
    }

    constructor(adapter:HomeAdapter,binding: NativeAdBindingBase):super(binding) {
        this.viewType = 1
        this.adapter = adapter
        this.binding = binding
    }

    override fun bind(item: Any?) {

        when (viewType) {
            0 ->
            {
                val selectableItem = item as SelectableItem
                (binding as ItemImagesBinding).let { binding ->
                    AppUtils.loadImage(binding.thumbnail, selectableItem.themeInfo?.thumbUrl, AppUtils.toPlaceholder(if (selectableItem.themeInfo?.id == "SIMPLE") R.drawable.battery_simple else R.drawable.background_placeholder))
                    // A null state or NONE hides the check icon. UNSELECT shows it unchecked and
                    // SELECT shows it checked, through isSelected.
                    when (selectableItem.selectionState) {
                        null,SelectionState.NONE -> {
                            AppUtils.hideView(binding.icChoose)
                        }

                        SelectionState.UNSELECT -> {
                            binding.icChoose.isSelected = false
                            AppUtils.showView(binding.icChoose)
                        }

                        SelectionState.SELECT -> {
                            binding.icChoose.isSelected = true
                            AppUtils.showView(binding.icChoose)
                        }

                    }
                    val isSimple  = selectableItem.themeInfo?.id == "SIMPLE"
                    // Reads the text from the adapter's activity. That lateinit field must be set
                    // before binding, or this line throws.
                    if(isSimple) binding.currentItem.text = AppUtils.getStringOrEmpty(R.string.sample,(adapter as GalleryAdapter).activity) else binding.currentItem.text = AppUtils.getStringOrEmpty(R.string.current,(adapter as GalleryAdapter).activity)
                    // The stored current theme is read again on every bind, so the label reflects
                    // the latest choice.
                    val themeId = ThemeManager.loadThemeInfo(AppContextHolder.getAppContext()).getCurrentThemeId()
                    // The label shows for the row of the current theme and always for the "SIMPLE"
                    // row.
                    if(themeId == selectableItem.themeInfo?.id || selectableItem.themeInfo?.id =="SIMPLE") {
                        AppUtils.showView(
                            binding.currentItem
                        )
                    } else  {
                        AppUtils.hideView(
                            binding.currentItem
                        )
                    }

                }

            }

            else -> {
                val ads = item as AdsInfo
                Log.d("AdsViewHolder", "onBind: ")
                // ad slots in the home list start after the first two items
                val adPos  = absoluteAdapterPosition-2

                (adapter as HomeAdapter).let { homeAdapter ->
                    val isTryLoadAds = homeAdapter.adStates[adPos]
                    // An adStates entry is a pair of the loaded ad and a tried flag. For example,
                    // an ad row at absolute position 5 uses key 3. If a load was already tried, a
                    // loaded ad is shown; while the ad is still null, nothing is done.
                    if(isTryLoadAds?.second == true) {
                        Log.d("AdsViewHolder", "loadNativeAd: failed ")
                            homeAdapter.adStates[adPos]?.first?.let { nativeAd ->
                                AdManager.getInstance().populateNativeAdView(
                                    homeAdapter.activity,
                                    nativeAd,
                                    (binding as NativeAdBindingBase).adContainer,
                                (binding as NativeAdBindingBase).nativeAdHolder.shimmerView
                                )
                            }

                    } else {
                        // The slot is marked as tried before loading, so rebinding the same slot
                        // does not start a second load. The listener is given the slot key and
                        // this holder.
                        homeAdapter.adStates[adPos] = Pair(null,true)
                        Log.d("AdsViewHolder", "loadNativeAd: ")
                        AdManager.getInstance().loadNativeAd(homeAdapter.activity,"ca-app-pub-6745384043882937/8827804368",R.layout.layout_native_ad_big,NativeAdListener(homeAdapter,adPos,this@GalleryItemViewHolder,binding as NativeAdBindingBase))
                    }
                }



            }
        }

    }

    /**
     * The first payload must be a list, as GalleryDiffCallback produces. An empty payload list, or
     * a first payload that is not a list, makes the cast throw.
     */
    override fun bindWithPayloads(item: Any?, payloads: MutableList<Any>) {

        when (viewType) {
            0 ->
            {
                val selectedItem = item as SelectableItem
                (payloads.firstOrNull() as List<*>).forEach { payload ->
                    if (payload == "SELECTED_PAYLOAD_KEY") {

                            (binding as ItemImagesBinding).let { binding ->
                                val currentThemeId = ThemeManager.loadThemeInfo(AppContextHolder.getAppContext()).getCurrentThemeId()
                                // The label is re-checked because the stored current theme may
                                // have changed since the full bind; "SIMPLE" rows always show it.
                                if(((selectedItem).themeInfo?.id == currentThemeId) || selectedItem.themeInfo?.id == "SIMPLE") {
                                    AppUtils.showView(
                                        binding.currentItem
                                    )
                                } else  {
                                    AppUtils.hideView(
                                        binding.currentItem
                                    )
                                }
                                when (selectedItem.selectionState) {
                                    null,SelectionState.NONE -> {
                                        AppUtils.hideView(binding.icChoose)
                                    }

                                    SelectionState.UNSELECT -> {
                                        binding.icChoose.isSelected = false
                                        AppUtils.showView(binding.icChoose)
                                    }

                                    SelectionState.SELECT -> {
                                        binding.icChoose.isSelected = true
                                        AppUtils.showView(binding.icChoose)
                                    }

                                }
                            }

                    }
                }
            }

            else -> {
                // Ad rows defer to the base class's payload handling.
                return super.bindWithPayloads(item,payloads)
            }
        }

    }

}
