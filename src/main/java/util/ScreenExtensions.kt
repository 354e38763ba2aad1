/*
 * Screen helpers under the names the screens call them by; each forwards to utils or AppUtils with
 * no logic of its own.
 */
package util

import android.view.View
import androidx.activity.ComponentActivity
import app.util.AppUtils
import app.util.AppUtils.Companion.collectWhenStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import utils.setDebouncedClickListener as debounced

/** Collects flow into collector while the activity is started. */
fun <T> collectWhenStarted(activity: ComponentActivity, flow: Flow<T>, collector: FlowCollector<T>) =
    activity.collectWhenStarted(flow) { collector.emit(it) }

fun getSpManager() = utils.getSpManager()

/**
 * The import alias keeps this call from resolving to this same extension.
 */
fun View.setDebouncedClickListener(onClick: (View) -> Unit) = debounced(onClick)

fun hideView(view: View) = AppUtils.hideView(view)
