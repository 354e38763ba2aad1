package model

/** The reminder types under the package the reminder screen imports them from. */
typealias ReminderType = app.reminder.ReminderType
