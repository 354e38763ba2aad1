package app.reminder

/**
 * The full-screen reminder card's kinds; the stored setting is an entry's id, and
 * FullScreenReminderActivity picks the card's icon and texts by the entry's position.
 */
enum class ReminderType(val id: Int) {
    LOCK_FIRST_TYPE(1),
    LOCK_SECOND_TYPE(2),
    LOCK_THIRD_TYPE(3),
    LOCK_FOURTH_TYPE(4),
    LOCK_FIFTH_TYPE(5);

    companion object {
        const val DEFAULT = 1
    }
}
