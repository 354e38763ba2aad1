package com.bumptech.glide

import android.content.Context
import vn.fenvomex.battery5.presenter.reminder.ReminderScheduler

/** An R8-merged helper of the app (not Glide): q arms the full-screen reminder once the permissions have settled. */
object c_2 {
    @JvmStatic
    fun q(context: Context) {
        ReminderScheduler.schedule(context)
    }

    /** Whether the full-screen reminder is showing (ReminderScheduler.isShowing). */
    var e: Boolean
        get() = ReminderScheduler.isShowing
        set(value) {
            ReminderScheduler.isShowing = value
        }
}
