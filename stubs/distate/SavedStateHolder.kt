// Stand-in for Hilt's SavedStateHandleHolder (no Hilt components are generated in this build):
// it keeps the activity's ViewModel creation extras.
package distate

import androidx.lifecycle.viewmodel.CreationExtras

class SavedStateHolder {
    @JvmField
    var extras: CreationExtras? = null

    fun isInvalid(): Boolean = extras == null
}
