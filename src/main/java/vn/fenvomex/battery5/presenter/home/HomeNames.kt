package vn.fenvomex.battery5.presenter.home

import app.core.AppPreferences

// The names HomeFragment reads, over the members that hold them.

fun AppPreferences.isFirstOpenApp() = isFirstOpenApp

/** Home was shown at least once. */
var AppPreferences.homeShown: Boolean
    get() = preferences.getBoolean("HOME_SHOWN", false)
    set(value) = preferences.edit().putBoolean("HOME_SHOWN", value).apply()

/** Whether the interstitials load from the priority units first (off unless a setting turns it on). */
val AppPreferences.priorityInterEnabled get() = preferences.getBoolean("PRIORITY_INTER_ENABLED", false)
val AppPreferences.prioritySecondInterEnabled get() = preferences.getBoolean("PRIORITY_SECOND_INTER_ENABLED", false)

fun AppPreferences.isPriorityAdsAllowed() = isEnableAllAdsState
fun AppPreferences.isInterEnabled() = isEnableI001State && isEnableAllAdsState
fun AppPreferences.isPermissionGranted() = displayOverAppGranted
