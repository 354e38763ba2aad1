/*
 * Runs one of nineteen deferred actions, chosen by kind and applied to the target object held
 * since construction; invoke keeps no state between calls, so every call recomputes its result.
 * Each branch casts target to the type that kind expects, so a mismatched pair fails with a
 * ClassCastException. Most branches are small: fetching a fragment's host activity, launching an
 * activity, building a native ad holder or reading consent information. Two branches carry most of
 * the logic: kind 2 builds and restores a navigation controller for a NavHostFragment, and kind 18
 * decodes an image into a drawable, applying EXIF flips and rotations and the requested size.
 */
package app.functions

import B0.E_2
import B0.F_2
import B0.k_2
import B0.l_2
import B0.o_2
import B0.x_2
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Y_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.k0_2
import androidx.navigation.fragment.NavHostFragment
import app.ads.NativeAdConfig
import ads.ConsentManager as ConsentHelper
import app.nativead.NativeAdLoader
import app.provider.PreferencesProvider
import app.ui.base.BaseActivity
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseMediaFragment
import app.ui.common.ActivityBoundFragment
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.ump.UserMessagingPlatform
import dialogs.NoInternetDialog
import download.RemoteConfigLoader
import vn.fenvomex.battery5.presenter.batteryalarm.BatteryAlarmFragment
import vn.fenvomex.battery5.presenter.batterycharger.AnimationChargerActivity
import vn.fenvomex.battery5.presenter.charging.ChargingActivity
import vn.fenvomex.battery5.presenter.exclusive.ExclusiveContentActivity
import vn.fenvomex.battery5.presenter.main.MainActivity
import vn.fenvomex.battery5.presenter.preview.PreviewFragment
import vn.fenvomex.battery5.presenter.setting.SettingFragment
import vn.fenvomex.battery5.utils.ads.splash.NativeSplashActivity

/**
 * Runs one of several deferred actions, chosen by [kind] and applied to [target].
 */
class SwitchFunction0(@JvmField val kind: Int, @JvmField val target: Any?) : Function0<Any?> {

    /**
     * Dispatches on kind; branches that only cause a side effect return Unit, except kind 15,
     * which returns null, and the final branch, which may also return null.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The state checks below use entry.i and the lifecycle state entry.j.d, so the
                // value is refused both before the entry is ready and after it is destroyed.
                val entry = (target as k_2).h
                check(entry.i) { "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)." }
                check(entry.j.d != androidx.lifecycle.o_2.DESTROYED) { "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed." }
                // Builds a factory from entry.a and the entry's store, then asks it for the E0.c_2
                // instance and returns that instance's b.
                val store = entry.m.value as g0_2
                val factory = J5.y_2.j(entry.a, store)
                return (factory.a(E0.c_2::class) as E0.c_2).b
            }
            1 -> {
                // Kinds 1, 6 and 7 return the fragment's host activity cast to a concrete type;
                // requireActivity throws if the fragment is not attached.
                val fragment: ActivityBoundFragment = target as ActivityBoundFragment
                return fragment.requireActivity() as BaseActivity
            }
            2 -> {
                val navHostFragment: NavHostFragment = target as NavHostFragment
                val context = navHostFragment.context ?: error("NavController cannot be created before the fragment is attached")
                // Builds a fresh controller each call, wires it to the fragment's lifecycle, view
                // model store and navigators, restores saved state, then sets the graph.
                val navHostController = E_2(context)
                val ff = navHostFragment
                val controllerImpl = navHostController.b
                // When the owner changes, the lifecycle observer is moved from the previous owner
                // to this fragment, so it is not registered on both.
                if (ff != controllerImpl.m) {
                    val previousOwner = controllerImpl.m
                    val lifecycleObserver = controllerImpl.q
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.lifecycle
                        lifecycle?.c(lifecycleObserver)
                    }
                    controllerImpl.m = ff
                    ff.lifecycle.a(lifecycleObserver)
                }
                val viewModelStore = ff.viewModelStore
                if (controllerImpl.n != android.support.v4.media.session.b.o(viewModelStore)) {
                    // Replacing the store is refused once controllerImpl.f holds entries, so the
                    // store must be set before any graph is applied.
                    check(controllerImpl.f.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                    controllerImpl.n = android.support.v4.media.session.b.o(viewModelStore)
                }
                val requireContext = ff.requireContext()
                val childManager = ff.childFragmentManager
                // Registers a dialog navigator and a fragment navigator, both bound to this
                // fragment's child FragmentManager.
                val dialogNavigator = D0.d_2(requireContext, childManager)
                val navigatorProvider = controllerImpl.r
                navigatorProvider.a(dialogNavigator)
                val requireContext2 = ff.requireContext()
                val childManager2 = ff.childFragmentManager
                var result = ff.id

                // A fragment without an id (0 or -1) falls back to the app's
                // nav_host_fragment_container id as the container for the fragment navigator.
                if (result == 0 || result == -1) result = com.batterycharger.artcharginganimation.themebatteryscreen.R.id.nav_host_fragment_container
                navigatorProvider.a(D0.l_2(requireContext2, childManager2, result))

                val stateRegistry = ff.savedStateRegistry
                val bundle = stateRegistry.a("android-support-nav:fragment:navControllerState")
                if (bundle != null) {
                    // The class loader is set before any read so that the nested bundles can be
                    // unpacked with the app's classes.
                    bundle.classLoader = context.classLoader
                    controllerImpl.d = if (bundle.containsKey("android-support-nav:controller:navigatorState")) n9.l_2.g(bundle, "android-support-nav:controller:navigatorState") else null
                    controllerImpl.e = if (bundle.containsKey("android-support-nav:controller:backStack")) (n9.l_2.h(bundle, "android-support-nav:controller:backStack") as List<Bundle>).toTypedArray() else null
                    val hashMap = controllerImpl.l
                    // Cleared before refilling so that entries from an earlier restore do not
                    // survive into this one.
                    hashMap.clear()
                    // Destination ids and back-stack ids are parallel arrays paired by position;
                    // both keys must be present, and a missing array after a present key throws.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                        val intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                        if (intArray == null) { u3.c_2.h("android-support-nav:controller:backStackDestIds"); throw NullPointerException() }
                        val stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (stringArrayList == null) { u3.c_2.h("android-support-nav:controller:backStackIds"); throw NullPointerException() }
                        var index = 0
                        for (destId in intArray) {
                            val nextIndex = index + 1; val backStackId = stringArrayList[index]; val backStackMap = controllerImpl.k
                            // An empty string was stored for a destination with no back-stack id
                            // and is mapped back to null; for example, ids [5, 9] with ["a", ""]
                            // give 5 to "a" and 9 to null.
                            backStackMap.put(destId, if (backStackId != "") backStackId else null)
                            index = nextIndex
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val stringArrayList2 = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (stringArrayList2 == null) { u3.c_2.h("android-support-nav:controller:backStackStates"); throw NullPointerException() }
                        for (stateId in stringArrayList2) {
                            // Each saved state id has its own key with the id appended; ids
                            // without that key are skipped.
                            if (n9.l_2.b(bundle, "android-support-nav:controller:backStackStates:$stateId")) {
                                val list = n9.l_2.h(bundle, "android-support-nav:controller:backStackStates:$stateId") as List<Bundle>
                                // The deque is sized to the list, and every bundle is wrapped in
                                // l_2 in list order.
                                val deque = kotlin.collections.l_2(list.size)
                                for (stateBundle in list) {
                                    val element = l_2(stateBundle)
                                    deque.h(element)
                                }
                                hashMap.put(stateId, deque)
                            }
                        }
                    }
                    val boolean = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    val boolean2: Boolean? = if (!boolean && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else boolean
                    navHostController.e = boolean2 ?: false
                }

                val stateRegistry2 = ff.savedStateRegistry
                val navStateProvider = D0.p_2(0, navHostController)
                stateRegistry2.c("android-support-nav:fragment:navControllerState", navStateProvider)
                val stateRegistry3 = ff.savedStateRegistry
                val bundle2 = stateRegistry3.a("android-support-nav:fragment:graphId")
                if (bundle2 != null) ff.c = bundle2.getInt("android-support-nav:fragment:graphId")

                val stateRegistry4 = ff.savedStateRegistry
                val graphIdProvider = D0.p_2(1, ff)
                stateRegistry4.c("android-support-nav:fragment:graphId", graphIdProvider)

                val i = ff.c
                val navInflaterLazy = navHostController.h
                // A saved or preset graph id wins and is applied without arguments; otherwise the
                // graph id and start destination arguments come from the fragment's arguments.
                if (i != 0) controllerImpl.q((navInflaterLazy.value as F_2).b(i), null)
                else {
                    val num: Int
                    val arguments: Bundle? = ff.arguments
                    num = if (arguments != null) arguments.getInt("android-support-nav:fragment:graphId") else 0
                    val navArgs: Bundle? = if (arguments != null) arguments.getBundle("android-support-nav:fragment:startDestinationArgs") else null
                    // With neither a saved id nor an id in the arguments, no graph is set, and the
                    // controller is returned empty.
                    if (num != 0) controllerImpl.q((navInflaterLazy.value as F_2).b(num), navArgs)
                }
                return navHostController
            }
            3 -> { (target as o_2).invoke(); return Unit }
            4 -> { return x_2(target as String, null, null) }
            5 -> {
                val noInternetDialog: NoInternetDialog = target as NoInternetDialog
                // Sends the user to the system wireless settings screen.
                noInternetDialog.startActivity(Intent("android.settings.WIRELESS_SETTINGS"))
                return Unit
            }
            6 -> { val baseDialogFragment: BaseDialogFragment = target as BaseDialogFragment; return baseDialogFragment.requireActivity() as MainActivity }
            7 -> { val baseMediaFragment: BaseMediaFragment<*> = target as BaseMediaFragment<*>; return baseMediaFragment.requireActivity() as MainActivity }
            8 -> {
                val consentHelper = target as ConsentHelper
                // Consent information is read through the application context instead of the
                // activity itself.
                val create = UserMessagingPlatform.getConsentInformation(consentHelper.activity.applicationContext)
                return create
            }
            9 -> {
                val owner = target as Q0.g_2
                // Adds an observer built from the owner to the owner's own lifecycle.
                owner.lifecycle.a(Q0.b(owner))
                return Unit
            }
            10 -> {
                // Returns the target unchanged.
                return target
            }
            11 -> {
                val alarmFragment = target as BatteryAlarmFragment
                val activity = alarmFragment.mainActivity
                // Ads in this slot are gated by a single stored preference flag, and the fragment
                // is passed along with its activity.
                return ads.NativeAdSlots.m(activity, "ca-app-pub-0000000000000000/0000000001", AppUtils.getSpManager().isEnableN003State2, alarmFragment)
            }
            12 -> {
                val animationChargerActivity: AnimationChargerActivity = target as AnimationChargerActivity
                val intent: Intent = Intent(animationChargerActivity, ChargingActivity::class.java)
                // Adds a flag to the intent before starting ChargingActivity; the intent is
                // returned after the start.
                intent.addFlags(536870912)
                animationChargerActivity.startActivity(intent)
                return intent
            }
            13 -> {
                val exclusiveContentActivity = target as ExclusiveContentActivity
                // Opens MainActivity and then finishes this activity, so it does not remain on the
                // back stack.
                exclusiveContentActivity.launch(MainActivity::class.java, null)
                exclusiveContentActivity.finish()
                return Unit
            }
            14 -> {
                return Y_2.f(target as k0_2)
            }
            15 -> {
                (target as g.j_2).reportFullyDrawn(); return null
            }
            16 -> {
                val previewFragment = target as PreviewFragment
                val activity = previewFragment.mainActivity
                val preferences = AppUtils.getSpManager()
                // Ads here need both the slot flag and the global all-ads flag to be set.
                val enableAds = preferences.isEnableB003State && preferences.isEnableAllAdsState
                return NativeAdLoader(activity, previewFragment, NativeAdConfig("ca-app-pub-0000000000000000/0000000002", enableAds, true))
            }
            17 -> {
                val settingFragment: SettingFragment = target as SettingFragment
                val activity = settingFragment.mainActivity
                return ads.NativeAdSlots.m(activity, "ca-app-pub-0000000000000000/0000000003", AppUtils.getSpManager().isEnableN014State2, settingFragment)
            }
            18 -> {
                // Decodes the image with BitmapFactory, honouring EXIF orientation and the requested size.
                val options = BitmapFactory.Options()
                // Decoding runs in two passes: a bounds-only pass for size and MIME type, then a
                // full decode with options derived from the first pass.
                val decoder = target as v1.e_2
                val imageSource = decoder.a
                val rawSource = imageSource.l()
                // Errors that the wrapped source records in exceptionSource.c are rethrown after
                // each decode, because BitmapFactory can return null where an exception would be
                // expected.
                val exceptionSource = v1.b(rawSource)
                val bufferedSource = I1_2.b(exceptionSource)
                options.inJustDecodeBounds = true
                val peekSource = I1_2.b(s9.z_2(bufferedSource))
                BitmapFactory.decodeStream(s9.f_2(peekSource, 1), null, options)
                val e = exceptionSource.c as Exception?
                if (e != null) throw e
                options.inJustDecodeBounds = false
                val string = options.outMimeType
                // decoder.d.ordinal picks the EXIF policy: 0 applies no transform, 1 reads EXIF
                // only for MIME types listed in v1.n.a, and 2 always reads it.
                val isEnabled = decoder.d.ordinal

                val decl = when (isEnabled) {
                    0 -> { v1.k_2.c }
                    1 -> {
                        if (string != null && v1.n.a.contains(string)) {
                            val exifSource = I1_2.b(s9.z_2(bufferedSource))
                            val exifInterface = q0.g_2(a3.a_2(s9.f_2(exifSource, 1)))
                            val orientation = exifInterface.c()
                            // Orientations 2, 4, 5 and 7 are mirrored; for example, 7 gives
                            // flipped true and 90 degrees, and 3 gives flipped false and 180.
                            val flipped: Boolean = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                            val degrees = when (exifInterface.c()) {
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            }
                            v1.k_2(flipped, degrees)
                        } else {
                            v1.k_2.c
                        }
                    }
                    2 -> {
                        val exifSource = I1_2.b(s9.z_2(bufferedSource))
                        val exifInterface = q0.g_2(a3.a_2(s9.f_2(exifSource, 1)))
                        val orientation = exifInterface.c()
                        val flipped: Boolean = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val degrees = when (exifInterface.c()) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        v1.k_2(flipped, degrees)
                    }
                    else -> throw y8.k_2(0)
                }

                val e2 = exceptionSource.c as Exception?
                if (e2 != null) throw e2
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val decodeOptions = decoder.b
                // The requested color space is applied only on API 26 and above.
                if (sdkInt >= 26) {
                    val colorSpace = decodeOptions.c
                    if (colorSpace != null) n7.g_2.w(options, colorSpace)
                }
                options.inPremultiplied = decodeOptions.h
                val rotation = decl.b
                var bitmapConfig: Bitmap.Config? = decodeOptions.b
                val isFlipped = decl.a
                // When a flip or rotation will be applied and the requested config is null or
                // matches u6.b.n, ARGB_8888 is used, because the transform redraws through Canvas
                // into a new bitmap with the decoded config.
                if ((isFlipped || rotation > 0) && (bitmapConfig == null || u6.b.n(bitmapConfig)))
                    bitmapConfig = Bitmap.Config.ARGB_8888
                // JPEG carries no alpha channel, so when decodeOptions.g is set, ARGB_8888 is
                // narrowed to RGB_565 for JPEG input.
                if (decodeOptions.g && bitmapConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg")
                    bitmapConfig = Bitmap.Config.RGB_565

                // An image the bounds pass reports as RGBA_F16 keeps that config on API 26 and
                // above, unless HARDWARE was requested.
                options.inPreferredConfig =
                    if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && bitmapConfig != Bitmap.Config.HARDWARE)
                        Bitmap.Config.RGBA_F16
                    else
                        bitmapConfig

                val metadata = imageSource.k()
                val isResourceMetadata = metadata is v1.A_2
                val context = decodeOptions.a
                val size = decodeOptions.d

                // Resource images at original size are scaled only by density, from the resource's
                // density (metadata.e) to the display density.
                if (isResourceMetadata && size == F1.h_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = (metadata as v1.A_2).e
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // For 90 and 270 degree rotations the source sides are swapped, so the
                            // sizing is done against the image as it will be shown.
                            val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                            val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                            val originalSize = F1.h_2.c
                            val scale = decodeOptions.e
                            val dstWidth = if (size == originalSize) srcWidth else J1.f_2.e(size.a, scale)
                            val dstHeight = if (size == originalSize) srcHeight else J1.f_2.e(size.b_3, scale)
                            // highestOneBit rounds each ratio down to a power of two; a 4000x3000
                            // source for a 1000x1000 target gives 4 and 2, and scale ordinal 0
                            // then picks 2.
                            val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                            var sampleSize = when (scale.ordinal) {
                                0 -> Math.min(widthRatio, heightRatio)
                                1 -> Math.max(widthRatio, heightRatio)
                                else -> throw y8.k_2(0)
                            }
                            // A source smaller than the target gives ratio 0, since
                            // highestOneBit(0) is 0, so the sample size is raised to 1.
                            if (sampleSize < 1) { sampleSize = 1 }
                            options.inSampleSize = sampleSize
                            // Continuing the example, the 2000x1500 sampled image gives width
                            // scale 0.5 and height scale about 0.667, and ordinal 0 picks 0.667,
                            // so the output fills the target on both sides.
                            val widthScale = dstWidth / (srcWidth / sampleSize.toDouble())
                            val heightScale = dstHeight / (srcHeight / sampleSize.toDouble())
                            var minimumScale = when (scale.ordinal) {
                                0 -> Math.max(widthScale, heightScale)
                                1 -> Math.min(widthScale, heightScale)
                                else -> throw y8.k_2(0)
                            }
                            // When decodeOptions.f is set, upscaling is capped at 1.0, so sampling
                            // may still shrink the image but density scaling never enlarges it.
                            if (decodeOptions.f && minimumScale > 1.0) { minimumScale = 1.0 }
                            val unscaled = minimumScale == 1.0
                            options.inScaled = !unscaled
                            if (!unscaled) {
                                if (minimumScale > 1.0) {
                                    // BitmapFactory scales by inTargetDensity over inDensity, so
                                    // the larger of the two is set to Integer.MAX_VALUE and the
                                    // other is derived through N8.b.a from the scale; 0.667 gives
                                    // about 1333x1000 in the example.
                                    options.inDensity = N8.b.a(Integer.MAX_VALUE / minimumScale)
                                    options.inTargetDensity = Integer.MAX_VALUE
                                } else {
                                    options.inDensity = Integer.MAX_VALUE
                                    options.inTargetDensity = N8.b.a(Integer.MAX_VALUE * minimumScale)
                                }
                            }
                        } else {
                            // A non-positive dimension from the bounds pass means the size is
                            // unknown, so the image is decoded without sampling or scaling.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // n9.l_2.a is called with the thrown error on failure and with null on success, so
                // bufferedSource is handled on both paths before any error propagates.
                val value: Bitmap? = try {
                    BitmapFactory.decodeStream(s9.f_2(bufferedSource, 1), null, options)
                } catch (e3: Throwable) {
                    try {
                        throw e3
                    } finally {
                        n9.l_2.a(bufferedSource, e3)
                    }
                }
                n9.l_2.a(bufferedSource, null)

                val e4 = exceptionSource.c as Exception?
                if (e4 != null) throw e4

                // BitmapFactory returns null instead of throwing for data it cannot decode, and
                // that case is turned into an exception here.
                if (value == null) throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")

                value.density = context.resources.displayMetrics.densityDpi
                var bitmap: Bitmap = value

                // The mirror is applied first and the rotation second, both around the image
                // center, then the mapped bounds are shifted back to the origin.
                if (isFlipped || rotation > 0) {
                    val matrix: Matrix = Matrix()
                    val centerX = value.width / 2.0f
                    val centerY = value.height / 2.0f
                    if (isFlipped) matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    if (rotation > 0) matrix.postRotate(rotation.toFloat(), centerX, centerY)

                    val bounds: RectF = RectF(0.0f, 0.0f, value.width.toFloat(), value.height.toFloat())
                    matrix.mapRect(bounds)

                    val left: Float = bounds.left
                    if (left != 0.0f || bounds.top != 0.0f) {
                        // A 400x300 image rotated 90 degrees maps to x 50 to 350 and y -50 to 350,
                        // so it is shifted by (-50, 50) to fit the 300x400 output.
                        matrix.postTranslate(-left, -bounds.top)
                    }
                    // For quarter turns the output bitmap is created with width and height
                    // swapped, and ARGB_8888 is used when the decoded bitmap reports no config.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(value.width, value.height, value.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(value.height, value.width, value.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(value, matrix, v1.m.a)
                    // The source bitmap is recycled once it has been drawn, because only the
                    // transformed copy is returned.
                    value.recycle()
                    bitmap = transformed
                }
                val drawable: BitmapDrawable = BitmapDrawable(context.resources, bitmap)
                // The second argument is true when the image was subsampled or density scaling was
                // turned on, including upscaling.
                return v1.h_2(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            else -> {
                // Every kind not matched above lands here, and the target must be a
                // NativeSplashActivity.
                val activity = target as NativeSplashActivity
                var metaLayoutId: Int? = null
                var nativeAd: Any? = null
                val adManager = NativeSplashActivity.splashConfig
                // Without a splash config no ad is created, and null is returned.
                if (adManager != null) {
                    val adId = adManager.getAdId()
                    val enableAllAds = AppUtils.getSpManager().isEnableAllAdsState
                    // The meta layout is passed only when the remote config flag enables it;
                    // otherwise metaLayoutId stays null.
                    if (RemoteConfigLoader.instance.uiMetaEnabled) {
                        metaLayoutId = com.batterycharger.artcharginganimation.themebatteryscreen.R.layout.layout_native_full_scr_meta
                    }
                    nativeAd = ads.NativeAdSlots.create(
                        activity, adId, enableAllAds,
                        com.batterycharger.artcharginganimation.themebatteryscreen.R.layout.layout_native_full_screen_onb,
                        null, false, metaLayoutId, 376
                    )
                }
                return nativeAd
            }
        }
    }

}
