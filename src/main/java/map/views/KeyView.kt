/*
 * Presents a MapBuilder's keys as a live mutable set. Removing a key deletes its whole entry,
 * adding throws, and every removal path calls checkIsMutable before touching the builder.
 */
package map.views

internal class KeyView<K, V>(private val map: MapBuilder<K, V>) : AbstractMutableSet<K>() {

    override val size: Int get() = map.size

    override fun add(element: K): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<K>): Boolean = throw UnsupportedOperationException()

    override fun clear() = map.clear()

    override fun contains(element: K): Boolean = map.containsKey(element)

    override fun isEmpty(): Boolean = map.isEmpty()

    // 1 selects the key iterator
    override fun iterator(): MutableIterator<K> = MapIterator(map, 1)

    override fun remove(element: K): Boolean {
        map.checkIsMutable()
        val index = map.findKey(element)
        // A negative index from findKey means the key is absent, so the method returns false
        // without changing the map.
        if (index < 0) return false
        map.removeKeyAt(index)
        return true
    }

    override fun removeAll(elements: Collection<K>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }

}
