package ext

import android.content.Context
import android.view.View
import androidx.navigation.NavOptions
import app.core.AppPreferences
import app.util.AppUtils

/** The app's preferences, as MainActivity reads them. */
fun Context.appPreferences(): AppPreferences = AppUtils.getSpManager()

/** The slide transitions every in-app navigation uses. */
fun defaultNavOptions(): NavOptions = AppUtils.getSlideTransitions()

fun View.visible() = AppUtils.showView(this)

fun View.gone() = AppUtils.hideView(this)
