/*
 * Renames generated binding views and one CollectionView setup call as extension members. Each
 * getter reads the underlying view on every access and keeps no state of its own.
 */
package app.language

import app.binding.ActivityLanguageNewBinding
import app.binding.LoadingBindingBase
import app.binding.NativeAdFrameBinding
import app.binding.ViewOnboardBinding
import app.binding.OnBoardingBinding
import app.binding.PermissionBindingBase
import app.binding.PickerBaseBinding
import collection.scroll.LayoutType
import vn.fenvomex.battery5.presenter.widget.collection.CollectionView

// The views of the intro screens under the names their screens use.

val PickerBaseBinding.prLoading get() = progressBar

val ActivityLanguageNewBinding.collectionView get() = rvcLanguage

/**
 * Passes both arguments through to setupLayout unchanged.
 */
fun CollectionView.initVertical(layoutType: LayoutType, position: Int) = setupLayout(layoutType, position)

val OnBoardingBinding.frAds get() = frameContainer

val ViewOnboardBinding.image get() = icon
val ViewOnboardBinding.lavSwipe get() = animation
val ViewOnboardBinding.tvSwipe get() = titleText

val NativeAdFrameBinding.flNativeAd get() = container
/**
 * Throws NullPointerException whenever nativeAd is null, instead of returning null.
 */
val NativeAdFrameBinding.shimmerViewContainer get() = nativeAd!!

val LoadingBindingBase.rlLoading get() = loadingLayout

val PermissionBindingBase.ivBack get() = permissionLayout
