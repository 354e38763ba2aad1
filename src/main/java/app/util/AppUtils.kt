/*
 * Groups Android helpers in a companion object: click throttling, visibility toggling, toasts,
 * lifecycle-bound flow collection, resource lookup through AppContextHolder's context, navigation
 * animations, FlowResult dispatch to a ResultCallback, and connectivity and process checks. The
 * only mutable state is lastToast, which every showToast caller shares, including the error path
 * of handleFlowResultWithError. The resource helpers and getSpManager read
 * AppContextHolder.getContext and BatteryApplication.preferences, so they work only once those are
 * set.
 */
package app.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import app.context.AppContextHolder
import app.core.AppPreferences
import app.holder.StatusHolder
import app.state.FlowResult
import app.state.ResultCallback
import app.state.ResultStatus
import app.ui.util.ThrottledClickListener
import app.ui.util.repeatOnStartedAlternate
import app.ui.util.repeatOnStartedBlock
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import vn.fenvomex.battery5.BatteryApplication

abstract class AppUtils {


    companion object {
        const val NONE: Int = 0

        /**
         * Wraps onClick in a ThrottledClickListener built with 350L and installs it, replacing any
         * listener the view already had; setOnSafeClickListener forwards here.
         */
        fun setDebouncedClickListener(
            view: View,
            onClick: (View) -> Unit
        ) {
            val listener = ThrottledClickListener(
                350L,
                onClick
            )
            view.setOnClickListener(listener)
        }

        fun setOnSafeClickListener(view: View, onClick: (View) -> Unit) = setDebouncedClickListener(view, onClick)

        fun showView(view: View) {
            view.visibility = View.VISIBLE
        }

        // The same under the names the rating dialog's star handler uses.
        fun show(view: View) = showView(view)

        fun hide(view: View) = hideView(view)

        /**
         * Uses GONE rather than INVISIBLE, so the view also gives up its layout space; showView
         * reverses it.
         */
        fun hideView(view: View) {
            view.visibility = View.GONE
        }

        /**
         * Builds a new FlowResult, marks it SUCCESS with an empty message and attaches list. Only
         * then does it assign the result to stateFlow.value, so collectors receive one filled
         * object and never see it mid-update.
         */
        fun <T> replySuccess(stateFlow: MutableStateFlow<FlowResult<T>>, list : List<T>) {
            val flowResult = FlowResult<T>()
            flowResult.state = StatusHolder(5)
            flowResult.update(ResultStatus.SUCCESS, "")
            flowResult.data =list
            stateFlow.value = flowResult
        }

        /**
         * Held at companion level, so all fragments share one slot; it keeps a reference to the
         * last shown Toast until the next showToast call replaces it.
         */
        private var lastToast: Toast? = null

        fun showToast(fragment: Fragment, message: String?) {
            fragment.context?.let {
                // Cancels the toast held in lastToast before showing the next one, so repeated
                // calls replace it instead of queueing. Does nothing when the fragment has no
                // context.
                lastToast?.cancel()
                lastToast = Toast.makeText(it, message, Toast.LENGTH_SHORT)
                lastToast?.show()
            }
        }

        /**
         * Each call launches a separate coroutine in the owner's lifecycleScope, which is
         * cancelled when that lifecycle is destroyed; calling it twice for the same flow runs
         * block twice for each value.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> ComponentActivity.collectWhenStarted(
            flow: Flow<T>,
            block: suspend (T) -> Unit
        ) {
            // The two overloads differ only in the coroutine helper used, one for activities and
            // one for fragments.
            lifecycleScope.launch { repeatOnStartedAlternate(this@collectWhenStarted, flow) { block(it as T) } }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> Fragment.collectWhenStarted(
            flow: Flow<T>,
            block: suspend (T) -> Unit
        ) {
            // The launching coroutine lives in the fragment's lifecycleScope, which ends with the
            // fragment rather than with its view.
            lifecycleScope.launch { repeatOnStartedBlock(this@collectWhenStarted, flow) { block(it as T) } }
        }

        /**
         * Resolves against the context from AppContextHolder rather than an activity, so activity
         * themes are not applied; an unknown resId throws Resources.NotFoundException.
         */
        fun getColorRes(resId:Int):Int{
            return ContextCompat.getColor(AppContextHolder.getContext(),resId)
        }

        fun getDrawableRes(resId:Int):Drawable?{
            return ContextCompat.getDrawable(AppContextHolder.getContext(),resId)
        }

        /**
         * Returns the resource string, or an empty string when context is null, for example a
         * fragment's context after it is detached; an invalid resId still throws from getString.
         */
        fun getStringOrEmpty(resId:Int,context: Context?): String {
            context?.getString(resId)?.let{
                return it
            }
            return ""
        }

        fun getAppString(resId: Int): String {
            return getStringOrEmpty(resId,AppContextHolder.getContext())
        }

        fun getSpManager(): AppPreferences {
            // Reading the preferences before BatteryApplication.onCreate set them throws
            // UninitializedPropertyAccessException.
            return BatteryApplication.preferences
        }

        /**
         * The enter and exit animations run on forward navigation and the pop pair on back
         * navigation; each call builds a new NavOptions.
         */
        fun getSlideTransitions(): NavOptions {
            return NavOptions.Builder()
                .setEnterAnim(R.anim.slide_enter_left_to_right)
                .setExitAnim(R.anim.slide_exit_right_to_left)
                .setPopEnterAnim(R.anim.slide_pop_enter_right_to_left)
                .setPopExitAnim(R.anim.slide_pop_exit_left_to_right)
                .build()
        }

        /**
         * Dispatches on the status enum's ordinal: 1 calls onLoading, 2 calls onSuccess, 0 and 3
         * do nothing, and any other ordinal throws NoWhenBranchMatchedException. Adding or
         * reordering ResultStatus constants therefore changes which branch runs.
         */
        fun handleFlowResult(activity: Activity, submitResponse : FlowResult<*>, callback: ResultCallback) {
           when(submitResponse.state.status.ordinal){
                0 ->{}

                1 ->{callback.onLoading()}

                2 -> callback.onSuccess()

                3 ->{}

                else -> throw NoWhenBranchMatchedException()
            }

        }

        /**
         * Same ordinal dispatch as handleFlowResult, except that ordinal 3 shows a fixed "error"
         * toast through showToast. That toast replaces any toast still on screen and is skipped if
         * the fragment has no context.
         */
        fun handleFlowResultWithError(fragment: Fragment, submitResponse : FlowResult<*>, callback: ResultCallback) {
            when(submitResponse.state.status.ordinal){
                0 ->{}
                1 ->{callback.onLoading()}
                2 -> callback.onSuccess()
                3 ->{
                    showToast(fragment, "error")
                }
                else -> throw NoWhenBranchMatchedException()
            }

        }

        fun isAppInForeground(context: Context): Boolean {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null runningAppProcesses list counts as not in the foreground.
            val appProcesses = activityManager.runningAppProcesses ?: return false
            val packageName = context.packageName
            for (appProcess in appProcesses) {
                // Comparing processName to packageName for equality counts only the main process;
                // a process named with a suffix, such as package:service, is ignored.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName == packageName
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * Checks only NET_CAPABILITY_INTERNET, while isWeakNetwork also reads
         * NET_CAPABILITY_VALIDATED. A network that advertises internet but has not passed
         * validation still returns true, and no active network or no capabilities returns false.
         */
        fun isNetworkValidated(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork ?: return false
            val nc = cm.getNetworkCapabilities(network) ?: return false
            return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        fun hasNetworkTransport(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork ?: return false
            val nc = cm.getNetworkCapabilities(network) ?: return false
            // True for Wi-Fi, cellular or Ethernet; a network whose only transport is something
            // else, such as Bluetooth, returns false.
            return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }

        // True when there is no active network or capabilities, when either link
        // bandwidth is below 1000 kbps, or when Wi-Fi lacks internet or validation.
        fun isWeakNetwork(context: Context): Boolean {
            val minDownKbps = 1_000
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork ?: return true
            val caps = cm.getNetworkCapabilities(network) ?: return true
            val down = caps.linkDownstreamBandwidthKbps
            val up = caps.linkUpstreamBandwidthKbps
            // The bandwidth values are the platform's estimates. Example: down 5000 and up 800
            // returns true here because 800 < 1000, while down 20000 and up 5000 moves on to the
            // Wi-Fi check.
            if (down < minDownKbps || up < 1000) return true
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null network or null capabilities at this second lookup returns false, unlike the
            // true returned for the same case above.
            val currentNetwork = manager.activeNetwork ?: return false
            val currentCaps = manager.getNetworkCapabilities(currentNetwork) ?: return false
            val viaWifi = currentCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            val hasInternet = currentCaps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val validated = currentCaps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

            // Example: a cellular network with enough bandwidth returns false whatever its
            // validation state, while a Wi-Fi network with INTERNET but without VALIDATED returns
            // true.
            return viaWifi && (!hasInternet || !validated)
        }

        fun loadImage(imageView: ImageView,url:String?,placeholder: Drawable?) {
            // Only exceptions thrown while the request is built reach this catch, such as
            // Glide.with on a destroyed activity; load failures are handled by Glide later and
            // never arrive here.
            try {
                // Glide.with(imageView) ties the request to the lifecycle of the view's host.
                // skipMemoryCache(false) keeps memory caching on, and AUTOMATIC lets Glide choose
                // what to store on disk.
                Glide.with(imageView).asDrawable()
                    .load(url).placeholder(placeholder).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }
}
