package app.random

import java.io.Serializable

/**
 * Every deserialized copy resolves to RandomInstances instead of a new object.
 */
object SerializedRandom : RandomBase(), Serializable {
    // Serialization replaces this instance with the shared singleton
    private fun writeReplace(): Any = RandomInstances
}
