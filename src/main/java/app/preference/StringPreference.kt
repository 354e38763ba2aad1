/*
 * A delegated String property over one SharedPreferences key, read and written on every access
 * with nothing cached.
 */
package app.preference

import app.core.AppPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A String setting stored under [key] in the owner's SharedPreferences. */
class StringPreference(
    val owner: AppPreferences,
    val key: String,
    val defaultValue: String
) : ReadWriteProperty<Any, String> {
    /**
     * Kotlin sees getString's result as nullable, so the elvis falls back to defaultValue and
     * keeps the property non-null.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        owner.preferences.getString(key, defaultValue) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        owner.preferences.edit().putString(key, value).apply()
    }
}
