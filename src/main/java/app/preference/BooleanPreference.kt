/*
 * A delegated Boolean property that reads and writes one SharedPreferences key on every access, so
 * no value is cached between reads.
 */
package app.preference

import app.core.AppPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Boolean setting stored under [key] in the owner's SharedPreferences. */
class BooleanPreference(
    val owner: AppPreferences,
    val key: String,
    val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        owner.preferences.getBoolean(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // apply() writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        owner.preferences.edit().putBoolean(key, value).apply()
    }
}
