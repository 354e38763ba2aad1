package holders

import androidx.lifecycle.viewmodel.MutableCreationExtras

/** Holds the creation extras a screen hands to its components until the screen ends. */
class CreationExtrasHolder {
    var extras: MutableCreationExtras? = null

    fun needsExtras() = extras == null
}
