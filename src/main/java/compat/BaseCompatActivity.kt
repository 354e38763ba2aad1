package compat

import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity

/** The base of the app's full-screen activities: an AppCompatActivity. */
open class BaseCompatActivity : AppCompatActivity() {
    fun addContextListener(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)
}
