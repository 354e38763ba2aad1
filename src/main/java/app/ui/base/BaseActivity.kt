/*
 * Applies the stored language to each screen before it gets its context, binds the screen's
 * layout, and watches connectivity. onCreate calls initialize first. initialize fixes portrait
 * orientation, runs the framework onCreate, binds the layout, then calls the setup hooks in order,
 * logging any failure instead of rethrowing it. After that, onCreate launches eventMain in the
 * lifecycle scope and shows a NoInternetDialog whenever NetworkState reports no connection. It
 * also registers a NetworkReceiver for connectivity broadcasts, which onDestroy unregisters.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.InflateException
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.AppUtils
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import dialogs.NoInternetDialog
import event.Event
import event.EventListener
import kotlinx.coroutines.launch
import locale.LocaleHelper
import network.NetworkState
import vn.fenvomex.battery5.receiver.NetworkReceiver

/**
 * The base of every screen: binds [layoutId] (none when 0) into [binding] of type [T].
 */
abstract class BaseActivity<T : ViewDataBinding>(open val layoutId: Int = 0) : AppCompatActivity(), EventListener {

    /**
     * Taken from the runtime class, so log lines carry the concrete screen's name rather than
     * BaseActivity.
     */
    val tag: String = javaClass.simpleName
    lateinit var binding: T
    lateinit var networkChangeReceiver: NetworkReceiver
    lateinit var offlineDialog: NoInternetDialog

    /**
     * Final so no screen can skip the locale step; the locale is set on newBase before super
     * attaches it, so resources read afterwards use that language.
     */
    final override fun attachBaseContext(newBase: Context) {
        val language = AppUtils.getSpManager().getCurrentLanguage()
        // A language whose code is null falls back to "en".
        LocaleHelper.setLocale(newBase, language.code ?: "en")
        super.attachBaseContext(newBase)
    }


    open fun onPostSetup() {}
    open fun onSetupComplete() {}
    /** Runs once the layout is bound and the setup hooks have run (the main screen's start). */
    open fun initView() {}

    final override fun onEvent(event: Event) {
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun launch(activity: Activity, target: Class<*>, data: Bundle? = null) {
            val intent = Intent(activity, target)
            if (data != null) {
                intent.putExtras(data)
            }
            activity.startActivity(intent)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun initBinding() {
        val setupView = { layout: Int ->

            setContentView(layout)

            val view = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
            val childCount = view.childCount
            binding = when (childCount) {
                1 -> DataBindingUtil.mapper.getDataBinder(layout, view.getChildAt(view.childCount - 1)) as T
                else -> {
                    val views = arrayOfNulls<View>(childCount)
                    for (index in 0 until childCount) {
                        views[index] = view.getChildAt(index)
                    }
                    DataBindingUtil.mapper.getDataBinder(views, layout) as T
                }
            }

            binding.setLifecycleOwner(this)
        }
        // With layoutId 0 nothing is inflated and binding stays unset, so reading it throws
        // UninitializedPropertyAccessException.
        if (layoutId != 0) setupView(layoutId)
    }


    fun initialize(savedInstanceState: Bundle?) {
        try {
            // Set before the framework onCreate; a failure here is logged and creation goes on.
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e(tag, exception.message.toString())
        }
        // The framework onCreate runs from here, so onCreate does not call super itself.
        super.onCreate(savedInstanceState)
        try {
            // Binding comes first so the hooks can use binding; any exception from these four
            // steps is logged, and the rest of onCreate still runs.
            initBinding()
            onPostSetup()
            onSetupComplete()
            initView()
        } catch (exception: InflateException) {
            exception.printStackTrace()
            Log.d(tag, exception.message.toString())
        } catch (exception: Resources.NotFoundException) {
            exception.printStackTrace()
            Log.d(tag, exception.message.toString())
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.d(tag, exception.message.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initialize(savedInstanceState)
        lifecycleScope.launch {
            eventMain(this@BaseActivity)
        }
        this.offlineDialog = NoInternetDialog()
        offlineDialog.onRetry = { }
        // Only false opens the dialog; true or null does nothing, and updates arrive only while
        // the activity is at least started.
        NetworkState.connection.observe(this) { isConnected ->
            if (isConnected == false) {
                offlineDialog.show(supportFragmentManager, "noInternetDialog")
            }
        }


        networkChangeReceiver = NetworkReceiver()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registered in onCreate and unregistered in onDestroy, so the two calls stay paired for
        // each activity instance.
        registerReceiver(networkChangeReceiver, filter)


    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, while the context that registered it is still live.
        unregisterReceiver(networkChangeReceiver)
        super.onDestroy()
    }



}
