package holders

import extras.MutableExtras

/** Holds the creation extras a screen hands to its components until the screen ends. */
class CategoryItemListener {
    var extras: MutableExtras? = null

    fun needsExtras() = extras == null
}
