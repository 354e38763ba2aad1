/*
 * Writes a map as a zero flag byte, the entry count, and then alternating key and value objects.
 * Reading rejects any other flag or a negative count and rebuilds the map through MapBuilder.
 * readResolve then returns that map in place of this wrapper.
 */
package map.views

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

internal class SerializedMap(map: Map<*, *>): Externalizable {

    @JvmField var map: Any = map

    /**
     * Externalizable needs this no-argument constructor, and readExternal replaces the empty map
     * afterwards.
     */
    constructor(): this(emptyMap<Any, Any>())

    private fun readResolve(): Any? = map

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte().toInt()
        if (flags != 0) throw InvalidObjectException("Unsupported flags value: $flags")
        val size = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")
        val builder = MapBuilder<Any?, Any?>(size)
        repeat(size) { builder.put(input.readObject(), input.readObject()) }
        map = builder.build()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0)
        output.writeInt((map as Map<*, *>).size)
        (map as Map<*, *>).forEach { (key, value) ->
            output.writeObject(key)
            output.writeObject(value)
        }
    }

    companion object { private const val serialVersionUID: Long = 0 }
}
