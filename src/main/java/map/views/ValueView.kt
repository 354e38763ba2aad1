/*
 * Presents a MapBuilder's values as a live mutable collection. Removing a value deletes one entry
 * that holds it, adding throws, and every removal path calls checkIsMutable first.
 */
package map.views

internal class ValueView<K, V>(private val map: MapBuilder<K, V>): AbstractMutableCollection<V>() {

    override val size: Int get() = map.size

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun clear() = map.clear()

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun isEmpty(): Boolean = map.isEmpty()

    // 2 selects the value iterator
    override fun iterator(): MutableIterator<V> = MapIterator(map, 2)

    override fun remove(element: V): Boolean {
        map.checkIsMutable()
        // findValue yields a single index, so when several entries share a value, one remove call
        // deletes only one of them.
        val index = map.findValue(element)
        if (index < 0) return false
        map.removeKeyAt(index)
        return true
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }

}
