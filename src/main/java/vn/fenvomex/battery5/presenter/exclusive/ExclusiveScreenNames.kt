package vn.fenvomex.battery5.presenter.exclusive

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import app.core.AppPreferences
import app.ui.base.BaseActivity

// The names the exclusive screen reads, over the members that hold them.

fun ComponentActivity.addContextListener(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

@Suppress("UNCHECKED_CAST")
fun <T> BaseActivity<*>.getBinding(): T = binding as T

/** The first-open check, under the name the exclusive screen reads. */
fun AppPreferences.isTrackingEnabled() = isFirstOpenApp

