package listeners

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.ComponentActivity

/** Runs when the screen's context is ready; with no generated injector there is nothing to inject. */
class ActivityResultHelper(private val activity: ComponentActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {}
}
