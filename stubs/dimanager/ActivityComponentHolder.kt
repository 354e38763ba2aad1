// Stand-in for Hilt's ActivityComponentManager (no Hilt components are generated in this build):
// its component injects nothing (MainActivity's fields are set by MainActivity itself, and the
// language screens' injectors have no members); it keeps the activity's saved-state holder.
package dimanager

import android.app.Activity
import app.language.LanguageActivityInjector
import distate.SavedStateHolder
import languagenew.LanguageNewActivityInjector

class ActivityComponentHolder(val activity: Activity) {
    private val savedStateHolder = SavedStateHolder()

    fun generatedComponent(): Any = Component()

    fun getSavedStateHolder(): SavedStateHolder = savedStateHolder

    private class Component : LanguageActivityInjector, LanguageNewActivityInjector
}
