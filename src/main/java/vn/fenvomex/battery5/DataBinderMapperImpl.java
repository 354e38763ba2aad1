/*
 * Maps layout resource ids to the binding objects built for them. A static table turns each of 41
 * layout resources into a key from 1 to 41, and getDataBinder(int, View) looks that key up. It
 * checks that the root view's tag names the expected layout variant and then constructs the
 * matching binding class. Most layouts are built by a binding constructor that takes the root
 * view. Four layouts (onboarding_activity, preview_fragment, rating_app_dialog and
 * weak_internet_dialog) are assembled here: their child views are collected with
 * ViewDataBinding.mapBindings and passed to the binding constructor, then the binding is stored on
 * the root and a first bind is requested. An unknown layout id yields null, a missing tag throws
 * RuntimeException and a tag that does not match throws IllegalArgumentException.
 */
package vn.fenvomex.battery5;

import nativead.AdViewBinding;

import app.binding.PolicyContentBinding;
import app.binding.ShimmerNativeAdBinding;
import app.binding.TwoModeBinding;
import app.binding.GalleryBinding;
import app.binding.ItemThumbnailBinding;
import app.binding.OverlayPermissionBinding;
import app.binding.HomeThemeBinding;
import app.binding.VipCardBinding;
import app.binding.ThemeItemBinding;
import app.binding.LanguageBinding;
import app.binding.LanguageItemBinding;
import app.binding.ActivityLanguageNewBindingImpl;
import app.binding.MainActivityBinding;
import app.binding.NativeAdShimmerBinding;
import app.binding.RetryBinding;
import app.binding.TutorialBinding;
import app.binding.LoadingNativeAdBinding;
import app.binding.PermissionBinding;
import app.binding.PreviewBinding;
import app.binding.ApplyLanguageActivityBindingImpl;
import app.binding.RateUsBinding;
import app.binding.EmptyStateBinding;
import app.binding.ContinueBinding;
import app.binding.LoadMoreItemBinding;
import app.binding.LoadingItemBinding;
import app.binding.SettingsScreenBinding;
import app.binding.AdShimmerBinding;
import app.binding.BatteryChargeBinding;
import app.binding.UnlockFragmentBindingImpl;
import app.binding.BatteryInfoBinding;
import app.binding.ViewOnboardBindingImpl;
import app.binding.BatteryScreenBinding;
import app.binding.RetryButtonBinding;
import app.binding.CategoryBinding;
import app.binding.NativeCollectionBinding;
import app.binding.NotifyPermissionBinding;
import app.binding.SelectableItemBinding;
import app.binding.ExitRateBinding;
import app.binding.RewardBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import vn.fenvomex.battery5.presenter.widget.CustomRatingBar;
import vn.fenvomex.battery5.presenter.widget.IndicatorView;

/**
 * Extends the data binding library's DataBinderMapper so the library can ask this class for a
 * binding by layout id. Both getDataBinder overloads resolve the id through the same layoutIdMap
 * table before doing anything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout values and values are the switch keys used by getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so every stored value is positive and
     * callers treat a result of 0 as unknown. Adding a layout needs both an entry here and a case
     * with the same number in the switch.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        // The initial capacity of 41 equals the number of put calls below, so the array is sized
        // once during class initialization.
        layoutIdMap = new SparseIntArray(41);
        // The numbers run 1 to 41 in the alphabetical order of the layout names. Each number must
        // equal the case label that builds that layout's binding, or the wrong binding class would
        // be constructed.
        layoutIdMap.put(R.layout.activity_exclusive_content, 1);
        layoutIdMap.put(R.layout.activity_native_splash, 2);
        layoutIdMap.put(R.layout.ads_item, 3);
        layoutIdMap.put(R.layout.apply_language_activity, 4);
        layoutIdMap.put(R.layout.base_empty_default_item, 5);
        layoutIdMap.put(R.layout.base_load_more_default_item, 6);
        layoutIdMap.put(R.layout.base_loading_default_item, 7);
        layoutIdMap.put(R.layout.battery_alarm_fragment, 8);
        layoutIdMap.put(R.layout.battery_info_fragment, 9);
        layoutIdMap.put(R.layout.battery_info_item, 10);
        layoutIdMap.put(R.layout.category_home_item, 11);
        layoutIdMap.put(R.layout.dialog_full_screen_permission, 12);
        layoutIdMap.put(R.layout.exit_app_dialog_layout, 13);
        layoutIdMap.put(R.layout.fragment_onboarding_full, 14);
        layoutIdMap.put(R.layout.gallery_empty, 15);
        layoutIdMap.put(R.layout.gallery_fragment, 16);
        layoutIdMap.put(R.layout.gallery_item, 17);
        layoutIdMap.put(R.layout.help_fragment, 18);
        layoutIdMap.put(R.layout.home_fragment, 19);
        layoutIdMap.put(R.layout.home_item, 20);
        layoutIdMap.put(R.layout.item_exclusive_theme, 21);
        layoutIdMap.put(R.layout.language_activity, 22);
        layoutIdMap.put(R.layout.language_item, 23);
        layoutIdMap.put(R.layout.language_new_activity, 24);
        layoutIdMap.put(R.layout.loading_home_layout, 25);
        layoutIdMap.put(R.layout.main_activity, 26);
        layoutIdMap.put(R.layout.native_full_screen_fragment, 27);
        layoutIdMap.put(R.layout.no_internet_dialog, 28);
        layoutIdMap.put(R.layout.onboarding_activity, 29);
        layoutIdMap.put(R.layout.permission_activity, 30);
        layoutIdMap.put(R.layout.preview_fragment, 31);
        layoutIdMap.put(R.layout.rating_app_dialog, 32);
        layoutIdMap.put(R.layout.result_fragment, 33);
        layoutIdMap.put(R.layout.setting_fragment, 34);
        layoutIdMap.put(R.layout.splash_activity, 35);
        layoutIdMap.put(R.layout.unlock_fragment, 36);
        layoutIdMap.put(R.layout.view_onboard, 37);
        layoutIdMap.put(R.layout.weak_internet_dialog, 38);
        layoutIdMap.put(R.layout.welcome_activity, 39);
        layoutIdMap.put(R.layout.welcome_item, 40);
        layoutIdMap.put(R.layout.your_device_fragment, 41);
    }

    /**
     * Names one extra mapper, the library's base-adapters DataBinderMapperImpl, as a dependency to
     * consult alongside this class. A new instance is created on each call.
     */
    @Override
    public final List<DataBinderMapper> getDataBinderMappers() {
        // A capacity of 1 matches the single mapper that is added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single-root layout. For example, R.layout.gallery_item maps to key
     * 17. With root tag "layout/gallery_item_0" the call returns new ItemThumbnailBinding(view).
     * With any other non-null tag it throws IllegalArgumentException. A layout id that is absent
     * from layoutIdMap returns null without reading the tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View view) {
        // A layout id that is not in the table comes back as 0 here, which is why the next line
        // tests for a value greater than 0.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // The tag is only read for known layouts, so views of other layouts may have no tag at all
        // and still get a plain null result.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag fails before the switch with RuntimeException, which is distinct from the
            // IllegalArgumentException thrown for a tag that is present but wrong.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, "layout/<layout name>_0", compared with
            // equals so the tag may be any Object. The binding class chosen often does not follow
            // the layout name (for example activity_exclusive_content builds RewardBinding), so
            // this switch is the only source for which class a layout gets.
            switch (localizedLayoutId) {
                 case  1: {
                    if ("layout/activity_exclusive_content_0".equals(tag)) {
                        // The simple cases hand the whole root view to the binding's constructor
                        // and return it immediately. No further setup happens in this class.
                        return new RewardBinding(view);
                    }
                    // The message includes the received tag so that a mismatch, such as a "_1"
                    // variant, can be identified from the exception text.
                    throw new IllegalArgumentException("The tag for activity_exclusive_content is invalid. Received: " + tag);
                }
                 case  2: {
                    if ("layout/activity_native_splash_0".equals(tag)) {
                        return new LoadingNativeAdBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_native_splash is invalid. Received: " + tag);
                }
                 case  3: {
                    if ("layout/ads_item_0".equals(tag)) {
                        // Written with its full package name because NativeAdBinding is not among
                        // the imports.
                        return new app.binding.NativeAdBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for ads_item is invalid. Received: " + tag);
                }
                 case  4: {
                    if ("layout/apply_language_activity_0".equals(tag)) {
                        return new ApplyLanguageActivityBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for apply_language_activity is invalid. Received: " + tag);
                }
                 case  5: {
                    if ("layout/base_empty_default_item_0".equals(tag)) {
                        return new EmptyStateBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for base_empty_default_item is invalid. Received: " + tag);
                }
                 case  6: {
                    if ("layout/base_load_more_default_item_0".equals(tag)) {
                        return new LoadMoreItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for base_load_more_default_item is invalid. Received: " + tag);
                }
                 case  7: {
                    if ("layout/base_loading_default_item_0".equals(tag)) {
                        return new LoadingItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for base_loading_default_item is invalid. Received: " + tag);
                }
                 case  8: {
                    if ("layout/battery_alarm_fragment_0".equals(tag)) {
                        return new BatteryChargeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for battery_alarm_fragment is invalid. Received: " + tag);
                }
                 case  9: {
                    if ("layout/battery_info_fragment_0".equals(tag)) {
                        return new BatteryInfoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for battery_info_fragment is invalid. Received: " + tag);
                }
                 case  10: {
                    if ("layout/battery_info_item_0".equals(tag)) {
                        return new BatteryScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for battery_info_item is invalid. Received: " + tag);
                }
                 case  11: {
                    if ("layout/category_home_item_0".equals(tag)) {
                        return new CategoryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for category_home_item is invalid. Received: " + tag);
                }
                 case  12: {
                    if ("layout/dialog_full_screen_permission_0".equals(tag)) {
                        return new NotifyPermissionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_full_screen_permission is invalid. Received: " + tag);
                }
                 case  13: {
                    if ("layout/exit_app_dialog_layout_0".equals(tag)) {
                        return new ExitRateBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for exit_app_dialog_layout is invalid. Received: " + tag);
                }
                 case  14: {
                    if ("layout/fragment_onboarding_full_0".equals(tag)) {
                        return new ShimmerNativeAdBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_full is invalid. Received: " + tag);
                }
                 case  15: {
                    if ("layout/gallery_empty_0".equals(tag)) {
                        // TwoModeBinding serves two layouts. The first argument is 0 here for
                        // gallery_empty and 1 in case 25 for loading_home_layout, so that integer
                        // is what tells the binding which layout it wraps.
                        return new TwoModeBinding(0, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_empty is invalid. Received: " + tag);
                }
                 case  16: {
                    if ("layout/gallery_fragment_0".equals(tag)) {
                        return new GalleryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_fragment is invalid. Received: " + tag);
                }
                 case  17: {
                    if ("layout/gallery_item_0".equals(tag)) {
                        return new ItemThumbnailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
                }
                 case  18: {
                    if ("layout/help_fragment_0".equals(tag)) {
                        return new OverlayPermissionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for help_fragment is invalid. Received: " + tag);
                }
                 case  19: {
                    if ("layout/home_fragment_0".equals(tag)) {
                        return new HomeThemeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                }
                 case  20: {
                    if ("layout/home_item_0".equals(tag)) {
                        return new VipCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for home_item is invalid. Received: " + tag);
                }
                 case  21: {
                    if ("layout/item_exclusive_theme_0".equals(tag)) {
                        return new ThemeItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_exclusive_theme is invalid. Received: " + tag);
                }
                 case  22: {
                    if ("layout/language_activity_0".equals(tag)) {
                        return new LanguageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for language_activity is invalid. Received: " + tag);
                }
                 case  23: {
                    if ("layout/language_item_0".equals(tag)) {
                        return new LanguageItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
                }
                 case  24: {
                    if ("layout/language_new_activity_0".equals(tag)) {
                        return new ActivityLanguageNewBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for language_new_activity is invalid. Received: " + tag);
                }
                 case  25: {
                    if ("layout/loading_home_layout_0".equals(tag)) {
                        // Same class as case 15, built with 1 instead of 0.
                        return new TwoModeBinding(1, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_home_layout is invalid. Received: " + tag);
                }
                 case  26: {
                    if ("layout/main_activity_0".equals(tag)) {
                        return new MainActivityBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                }
                 case  27: {
                    if ("layout/native_full_screen_fragment_0".equals(tag)) {
                        return new NativeAdShimmerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for native_full_screen_fragment is invalid. Received: " + tag);
                }
                 case  28: {
                    if ("layout/no_internet_dialog_0".equals(tag)) {
                        return new RetryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for no_internet_dialog is invalid. Received: " + tag);
                }
                 case  29: {
                    // The tag test is negated so that the longer inline construction below runs
                    // without another level of nesting. It has the same outcome as in the simple
                    // cases.
                    if (!"layout/onboarding_activity_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for onboarding_activity is invalid. Received: " + tag);
                    }
                    // Map the views, build the binding, attach it to the root and schedule the first bind
                    Object[] views = ViewDataBinding.mapBindings(view, 8, TutorialBinding.sViewsWithIds);
                    // Each cast must match the real widget type in the layout at that slot, or a
                    // ClassCastException is thrown while the binding is being built.
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    FrameLayout frameContainer = (FrameLayout) views[1];
                    Object includedView = views[2];
                    // Slot 2 holds an included layout, which is wrapped with AdViewBinding.bind
                    // only when present. If it is missing, the binding receives null for that part
                    // instead of failing.
                    AdViewBinding adView = includedView != null ? AdViewBinding.bind((View) includedView) : null;
                    IndicatorView indicatorView = (IndicatorView) views[6];
                    AppCompatTextView appCompatTextView = (AppCompatTextView) views[7];
                    TextView textView5 = (TextView) views[5];
                    TextView textView4 = (TextView) views[4];
                    ViewPager2 viewPager = (ViewPager2) views[3];
                    // Arguments follow the constructor's parameter order, not the slot order. For
                    // example, viewPager comes from slot 3 but is passed last, so reordering slots
                    // and parameters must be done together.
                    TutorialBinding binding = new TutorialBinding(view, rootLayout, frameContainer, adView, indicatorView, appCompatTextView, textView5, textView4, viewPager);
                    // This -1 is replaced by 1 in the synchronized block below before any bind
                    // runs, so 1 is the value that requestRebind's pass sees.
                    binding.mDirtyFlags = -1L;
                    // Clears the tags of the views the binding keeps as fields, leaving those tags
                    // free for other use.
                    binding.rootLayout.setTag(null);
                    binding.frameContainer.setTag(null);
                    // Stores the binding under the R.id.dataBinding key, which is where
                    // DataBindingUtil.getBinding looks it up later. The keyed tag leaves the plain
                    // "layout/..._0" tag read above unchanged.
                    view.setTag(R.id.dataBinding, binding);
                    // The flag is written while holding the binding's own monitor, so the write is
                    // visible to any thread that later reads it under the same lock.
                    synchronized (binding) {
                        binding.mDirtyFlags = 1L;
                    }
                    // requestRebind schedules the pending bindings to run later instead of
                    // executing them here, so the caller receives the binding before the first
                    // bind pass has run.
                    binding.requestRebind();
                    return binding;
                }
                 case  30: {
                    if ("layout/permission_activity_0".equals(tag)) {
                        return new PermissionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for permission_activity is invalid. Received: " + tag);
                }
                 case  31: {
                    // Same negated check as case 29, here for preview_fragment.
                    if (!"layout/preview_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for preview_fragment is invalid. Received: " + tag);
                    }
                    // Map the views, build the binding, attach it to the root and schedule the first bind
                    Object[] views = ViewDataBinding.mapBindings(view, 10, PreviewBinding.sViewsWithIds);
                    ImageView imageView4 = (ImageView) views[4];
                    TextView textView9 = (TextView) views[9];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    ImageView imageView6 = (ImageView) views[6];
                    FrameLayout frameContainer = (FrameLayout) views[1];
                    ImageView imageView7 = (ImageView) views[7];
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) views[3];
                    TextView textView5 = (TextView) views[5];
                    // Slot 2 must hold a ShapeableImageView from the material components library,
                    // not a plain ImageView.
                    ShapeableImageView shapeableImageView = (ShapeableImageView) views[2];
                    ImageView imageView8 = (ImageView) views[8];
                    // The constructor takes the root view and then the mapped views in its own
                    // parameter order, which differs from the slot order used in the lines above.
                    PreviewBinding binding = new PreviewBinding(view, imageView4, textView9, rootLayout, imageView6, frameContainer, imageView7, constraintLayout3, shapeableImageView, imageView8);
                    binding.mDirtyFlags = -1L;
                    // constRoot and frAds are fields of PreviewBinding, and their tags are cleared
                    // just as in case 29.
                    binding.constRoot.setTag(null);
                    binding.frAds.setTag(null);
                    // Storing the binding on the root lets a later lookup through R.id.dataBinding
                    // find it.
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        // The flag is set to 1 before requestRebind, following the same steps as
                        // case 29.
                        binding.mDirtyFlags = 1L;
                    }
                    binding.requestRebind();
                    return binding;
                }
                 case  32: {
                    // Same negated check as case 29, here for rating_app_dialog.
                    if (!"layout/rating_app_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for rating_app_dialog is invalid. Received: " + tag);
                    }
                    // Map the views, build the binding, attach it to the root and schedule the first bind
                    Object[] views = ViewDataBinding.mapBindings(view, 10, RateUsBinding.sViewsWithIds);
                    ConstraintLayout contentLayout = (ConstraintLayout) views[1];
                    LinearLayout linearLayout = (LinearLayout) views[4];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    ImageView imageView2 = (ImageView) views[2];
                    ImageView imageView7 = (ImageView) views[7];
                    TextView textView9 = (TextView) views[9];
                    // Slot 6 must be the app's own CustomRatingBar widget, so the layout has to
                    // use that class for the rating view.
                    CustomRatingBar ratingBar = (CustomRatingBar) views[6];
                    TextView textView3 = (TextView) views[3];
                    TextView textView8 = (TextView) views[8];
                    TextView textView5 = (TextView) views[5];
                    // The constructor receives the root view plus nine of the mapped views, in the
                    // order of its parameters.
                    RateUsBinding binding = new RateUsBinding(view, contentLayout, rootLayout, imageView2, imageView7, textView9, ratingBar, textView3, textView8, textView5);
                    binding.mDirtyFlags = -1L;
                    // Only rootLayout has its tag cleared for this binding.
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        binding.mDirtyFlags = 1L;
                    }
                    // The first bind is scheduled here rather than run, exactly as in the other
                    // inline cases.
                    binding.requestRebind();
                    return binding;
                }
                 case  33: {
                    if ("layout/result_fragment_0".equals(tag)) {
                        return new ContinueBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for result_fragment is invalid. Received: " + tag);
                }
                 case  34: {
                    if ("layout/setting_fragment_0".equals(tag)) {
                        return new SettingsScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
                }
                 case  35: {
                    if ("layout/splash_activity_0".equals(tag)) {
                        return new AdShimmerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
                }
                 case  36: {
                    if ("layout/unlock_fragment_0".equals(tag)) {
                        return new UnlockFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for unlock_fragment is invalid. Received: " + tag);
                }
                 case  37: {
                    if ("layout/view_onboard_0".equals(tag)) {
                        return new ViewOnboardBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for view_onboard is invalid. Received: " + tag);
                }
                 case  38: {
                    // Same negated check as case 29, here for weak_internet_dialog.
                    if (!"layout/weak_internet_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for weak_internet_dialog is invalid. Received: " + tag);
                    }
                    // Map the views, build the binding, attach it to the root and schedule the first bind
                    Object[] views = ViewDataBinding.mapBindings(view, 2, RetryButtonBinding.viewIndexMap);
                    TextView textView = (TextView) views[1];
                    FrameLayout rootLayout = (FrameLayout) views[0];
                    // Only the root view and slot 0 are passed to the constructor.
                    RetryButtonBinding binding = new RetryButtonBinding(view, rootLayout);
                    binding.dirtyFlags = -1L;
                    // container is the RetryButtonBinding field whose tag is cleared.
                    binding.container.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        // dirtyFlags ends at 1 before the rebind request, following the same order
                        // as the other inline cases.
                        binding.dirtyFlags = 1L;
                    }
                    binding.requestRebind();
                    return binding;
                }
                 case  39: {
                    if ("layout/welcome_activity_0".equals(tag)) {
                        return new NativeCollectionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for welcome_activity is invalid. Received: " + tag);
                }
                 case  40: {
                    if ("layout/welcome_item_0".equals(tag)) {
                        return new SelectableItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for welcome_item is invalid. Received: " + tag);
                }
                 case  41: {
                    if ("layout/your_device_fragment_0".equals(tag)) {
                        return new PolicyContentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for your_device_fragment is invalid. Received: " + tag);
                }
                // Reached only if layoutIdMap holds a value that has no case here. It then falls
                // through to return null.
                default:
                    break;
            }
        }
        // Returned for any layout id not found in layoutIdMap.
        return null;
    }

    /**
     * Handles a layout whose root is given as several views. For a known layout id it requires
     * views[0] to carry a tag, throwing RuntimeException otherwise. After that check it returns
     * null for every id, because none of the 41 layouts is built here.
     */
    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // Checking for an empty array first keeps views[0] below from going out of bounds.
        if (views.length == 0) {
            return null;
        }
        // The lookup is the same as in the single-view overload: 0 means the layout is unknown,
        // and in that case the tag is not read.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined. Any later views in the array are not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for empty input, unknown layouts and known layouts alike once the tag check has
        // passed.
        return null;
    }
}
