/*
 * Copies the given extras' entries once at construction, then serves get and set straight from its
 * own map.
 */
package viewmodel.extras

public class MutableCreationExtras : CreationExtras {
    public constructor(initialExtras: CreationExtras = EmptyCreationExtras) {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    public operator fun <T> set(key: Key<T>, t: T?) {
        map[key] = t
    }
}
