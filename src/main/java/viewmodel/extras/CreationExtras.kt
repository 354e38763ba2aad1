/*
 * Extras held in an insertion-ordered map; equality, hash and text come from that map only,
 * whatever the subclass.
 */
package viewmodel.extras

abstract class CreationExtras {
    val map = LinkedHashMap<Key<*>, Any?>()

    abstract operator fun <T : Any?> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean {
        return (other is CreationExtras) && (map == other.map)
    }

    final override fun hashCode(): Int = map.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$map)"
}
