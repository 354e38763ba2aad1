/*
 * Delegates a Long property to owner.preferences, reading and writing under key each time with
 * nothing cached.
 */
package app.core

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Long setting stored under [key] in the owner's SharedPreferences. */
class LongPreference(
    val owner: AppPreferences,
    val key: String,
    val defaultValue: Long
) : ReadWriteProperty<Any, Long> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
        owner.preferences.getLong(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        // apply saves in the background, but the next read already returns value.
        owner.preferences.edit().putLong(key, value).apply()
    }
}
