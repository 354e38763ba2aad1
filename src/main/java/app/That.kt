package app

import android.content.Context
import app.context.AppContextHolder

/** The running application, for code that reads its context as That.applicationContext. */
object That {
    val applicationContext: Context get() = AppContextHolder.getContext()
}
