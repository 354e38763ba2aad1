package util

import android.view.View
import androidx.activity.ComponentActivity
import app.util.AppUtils
import app.util.AppUtils.Companion.collectWhenStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects flow into collector while the activity is started. */
fun <T> collectWhenStarted(activity: ComponentActivity, flow: Flow<T>, collector: FlowCollector<T>) =
    activity.collectWhenStarted(flow) { collector.emit(it) }

fun getSpManager() = AppUtils.getSpManager()

fun View.setDebouncedClickListener(onClick: (View) -> Unit) = AppUtils.setDebouncedClickListener(this, onClick)

fun hideView(view: View) = AppUtils.hideView(view)
