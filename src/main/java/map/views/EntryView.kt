/*
 * Presents a MapBuilder's entries as a live mutable collection. Size, contains, clear and removal
 * act directly on the builder, while adding throws. Every removal path calls checkIsMutable before
 * any change, and bulk removals then defer to the superclass.
 */
package map.views

internal class EntryView<K, V>(private val map: MapBuilder<K, V>) : AbstractMapView<MutableMap.MutableEntry<K, V>>() {

    override val size: Int get() = map.size

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()

    override fun clear() = map.clear()

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = map.containsAllEntries(elements)

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = map.containsEntry(element)

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        map.checkIsMutable()
        val index = map.findKey(element.key)
        // An entry is removed only when its key is present and the stored value equals its value.
        // For key k mapped to 2, removing (k, 3) returns false and leaves the map unchanged.
        if (index < 0 || map.values!![index] != element.value) return false
        map.removeKeyAt(index)
        return true
    }

    override fun isEmpty(): Boolean = map.isEmpty()

    // 0 selects the entry iterator
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = MapIterator(map, 0)

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }

}
