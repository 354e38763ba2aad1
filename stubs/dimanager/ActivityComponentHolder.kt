// Stand-in for Hilt's ActivityComponentManager (no Hilt components are generated in this build):
// its component injects nothing (MainActivity's fields are set by MainActivity itself); it keeps
// the activity's saved-state holder.
package dimanager

import android.app.Activity
import distate.SavedStateHolder

class ActivityComponentHolder(val activity: Activity) {
    private val savedStateHolder = SavedStateHolder()

    fun generatedComponent(): Any = this

    fun getSavedStateHolder(): SavedStateHolder = savedStateHolder
}
