package utils

import androidx.fragment.app.Fragment
import app.core.AppPreferences
import app.util.AppUtils
import app.util.AppUtils.Companion.collectWhenStarted as collectFlowWhenStarted
import kotlinx.coroutines.flow.Flow

/** Home's names for the preferences object and the started-state flow collection of AppUtils. */
fun getSpManager(): AppPreferences = AppUtils.getSpManager()

fun <T> Fragment.collectWhenStarted(flow: Flow<T>, block: suspend (T) -> Unit) = collectFlowWhenStarted(flow, block)
