/*
 * Routes view clicks to one of several behaviors, picked by the integer type given at
 * construction, with target cast to the object that branch works on. Each click reads type afresh,
 * so one instance always runs the same branch. The throttling branch reads and writes a time stamp
 * held in the companion object, which every instance shares. A target whose class does not match
 * its branch fails with ClassCastException at click time, not at construction.
 */
package app.ui.util

import actions.ClickAction
import alerts.AlertButtons
import dialogs.SheetDialog
import lists.ListFactory
import menuviews.NavigationItemView
import navigation.NavigationMenu
import privacy.PrivacyNotice
import trackselection.TrackOverride
import trackviews.TrackTag

import android.os.Message
import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.exoplayer2.ui.TrackSelectionView
import java.util.ArrayList

/**
 * type picks the branch: 0 to 7 each have their own case, and any other value falls through to the
 * toolbar branch.
 */
class ClickDispatcher(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Throttled click: runs the action at most once per second
            0 -> {
                val now = System.currentTimeMillis()
                val intervalMillis = 1000L
                // The stamp starts at -1, so the first click always passes; it moves only when the
                // action runs, so with clicks at t, t+600 and t+1000 the second is dropped and the
                // third runs.
                if (now >= lastClickTime + intervalMillis) {
                    val action = target as (View) -> Unit
                    action(view)
                    lastClickTime = now
                }
            }
            // Cancels the dialog on an outside touch when it is allowed
            1 -> {
                val bottomSheetDialog = target as SheetDialog
                if (bottomSheetDialog.cancelable && bottomSheetDialog.isShowing) {
                    // The theme attribute is read once and cached on the dialog; it defaults to
                    // true when the theme does not set it.
                    if (!bottomSheetDialog.closeOnTouchOutsideResolved) {
                        val ta = bottomSheetDialog.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        bottomSheetDialog.closeOnTouchOutside = ta.getBoolean(0, true)
                        ta.recycle()
                        bottomSheetDialog.closeOnTouchOutsideResolved = true
                    }
                    if (bottomSheetDialog.closeOnTouchOutside) {
                        bottomSheetDialog.cancel()
                    }
                }
            }
            // Opens the privacy screen
            2 -> {
                val fragment = target as PrivacyNotice
                fragment.navigator.showPrivacyActivity()
            }
            // Toggles the date picker between modes 1 and 2
            3 -> {
                val datePicker = target as com.google.android.material.datepicker.j_2
                // Any value of e other than 1 or 2 leaves the picker untouched.
                if (datePicker.e == 2) {
                    datePicker.h(1)
                } else if (datePicker.e == 1) {
                    datePicker.h(2)
                }
            }
            // Track selection: updates the overrides for the clicked view
            4 -> {
                val ts = target as TrackSelectionView
                val overrides = ts.g
                // Clicking c or d clears every override and sets l to true or false; any other
                // view must carry a TrackTag.
                if (view === ts.c) {
                    ts.l = true
                    overrides.clear()
                } else if (view === ts.d) {
                    ts.l = false
                    overrides.clear()
                } else {
                    ts.l = false
                    val tag = view.tag as TrackTag
                    val trackGroup = tag.group
                    val mediaTrackGroup = trackGroup.mediaGroup
                    val existingOverride = overrides[mediaTrackGroup]
                    val trackIndex = tag.trackIndex
                    if (existingOverride == null) {
                        // With no override for this group yet and i false, overrides on other
                        // groups are dropped, so only one group holds an override.
                        if (!ts.i && overrides.size > 0) {
                            overrides.clear()
                        }
                        overrides[mediaTrackGroup] = TrackOverride(mediaTrackGroup, ListFactory.of(trackIndex))
                    } else {
                        // The indices are copied, so a new override is built rather than the
                        // stored one being edited.
                        val trackIndices = ArrayList(existingOverride.trackIndices)
                        val isCurrentlyEnabled = (view as CheckedTextView).isChecked
                        val isCurrentlyDisabled = ts.h && trackGroup.adaptiveSupported
                        val isCurrentlyOverridden = isCurrentlyDisabled || (ts.i && ts.f.size > 1)
                        // For a group overriding tracks 0 and 2, clicking checked track 2 leaves
                        // 0, and clicking 0 next removes the group's entry; a checked view with
                        // neither condition true changes nothing.
                        if (isCurrentlyEnabled && isCurrentlyOverridden) {
                            trackIndices.remove(trackIndex)
                            if (trackIndices.isEmpty()) {
                                overrides.remove(mediaTrackGroup)
                            } else {
                                overrides[mediaTrackGroup] = TrackOverride(mediaTrackGroup, trackIndices)
                            }
                        } else if (!isCurrentlyEnabled) {
                            // An unchecked track is appended when h and adaptive support both
                            // hold; otherwise it replaces the list as the only index.
                            if (isCurrentlyDisabled) {
                                trackIndices.add(trackIndex)
                                overrides[mediaTrackGroup] = TrackOverride(mediaTrackGroup, trackIndices)
                            } else {
                                overrides[mediaTrackGroup] = TrackOverride(mediaTrackGroup, ListFactory.of(trackIndex))
                            }
                        }
                    }
                }
                // a() runs after every path, including both clearing branches.
                ts.a()
            }
            // Navigation item click: checks the item unless the menu handled it
            5 -> {
                val navView = target as NavigationMenu
                val itemData = (view as NavigationItemView).itemData
                if (!navView.menu.performItemAction(itemData, navView.presenter, 0)) {
                    itemData.isChecked = true
                }
            }
            // Dialog button click: sends the button's message, then notifies the handler
            6 -> {
                val alertBuilder = target as AlertButtons
                val messageButton = alertBuilder.firstMessage
                val textButton = alertBuilder.secondMessage
                val iconButton = alertBuilder.thirdMessage
                var messageToSend: Message? = null
                if (view === alertBuilder.firstButton && messageButton != null) {
                    // Message.obtain copies the stored message, so the template stays usable for
                    // later clicks.
                    messageToSend = Message.obtain(messageButton)
                } else if (view === alertBuilder.secondButton && textButton != null) {
                    messageToSend = Message.obtain(textButton)
                } else if (view === alertBuilder.thirdButton && iconButton != null) {
                    messageToSend = Message.obtain(iconButton)
                }
                messageToSend?.sendToTarget()
                // This message, with what set to 1 and the dialog as its object, is sent on every
                // click, even when no button matched or its message was null.
                alertBuilder.handler.obtainMessage(1, alertBuilder.dialog).sendToTarget()
            }
            // Runs the wrapped action
            7 -> {
                val searchView = target as ClickAction
                searchView.perform()
            }
            // Collapses the toolbar's expanded action view
            else -> {
                val toolbar = target as Toolbar
                // When L is null or nothing is expanded, the click does nothing.
                val expandedItem = toolbar.L?.expandedItem
                expandedItem?.collapseActionView()
            }
        }
    }

    private companion object {
        /**
         * Shared by all instances, so a throttled click on one view blocks throttled clicks on any
         * other view for a second.
         */
        private var lastClickTime = -1L

    }
}
