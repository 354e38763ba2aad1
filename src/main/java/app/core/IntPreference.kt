/*
 * Delegates an Int property to owner.preferences, so each read and write goes straight to the
 * store under key with nothing cached.
 */
package app.core

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** An Int setting stored under [key] in the owner's SharedPreferences. */
class IntPreference(
    val owner: AppPreferences,
    val key: String,
    val defaultValue: Int
) : ReadWriteProperty<Any, Int> {
    /**
     * Returns defaultValue while key is unset.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Int =
        owner.preferences.getInt(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        owner.preferences.edit().putInt(key, value).apply()
    }
}
