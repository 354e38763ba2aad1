package vn.fenvomex.battery5.presenter.exclusive

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import app.ui.base.BaseActivity

// The names the exclusive screen reads, over the members that hold them.

fun ComponentActivity.addContextListener(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

@Suppress("UNCHECKED_CAST")
fun <T> BaseActivity<*>.getBinding(): T = binding as T
