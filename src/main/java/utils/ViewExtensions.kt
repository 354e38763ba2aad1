/*
 * Each extension forwards its receiver and arguments unchanged to AppUtils, so the visibility and
 * click rules live there.
 */
package utils

import android.view.View
import androidx.fragment.app.Fragment
import app.util.AppUtils
import app.util.AppUtils.Companion.collectWhenStarted
import kotlinx.coroutines.flow.Flow

/** The screens' view helpers as extensions, over AppUtils. */
fun View.showView() = AppUtils.showView(this)

fun View.hideView() = AppUtils.hideView(this)

fun View.setDebouncedClickListener(onClick: (View) -> Unit) = AppUtils.setDebouncedClickListener(this, onClick)

/**
 * Forwards to AppUtils' started-state collection under the name collectFlow.
 */
fun <T> Fragment.collectFlow(flow: Flow<T>, block: suspend (T) -> Unit) = collectWhenStarted(flow, block)
