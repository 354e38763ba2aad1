package navigation

import android.os.Bundle
import app.navigation.launch as launchScreen
import app.ui.base.BaseActivity

/** Opens [target] from this screen with [data] as its extras: app.navigation's launch. */
fun BaseActivity<*>.launch(target: Class<*>, data: Bundle?) = launchScreen(target, data)
