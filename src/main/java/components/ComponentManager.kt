package components

import android.app.Activity
import holders.CreationExtrasHolder

/** A screen's component holder (Hilt's role, without generated code): the screen itself. */
class ComponentManager(private val activity: Activity) {
    private val holder = CreationExtrasHolder()

    fun generatedComponent(): Any = activity

    fun savedStateHolder() = holder
}
