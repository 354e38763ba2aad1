package navigation

import android.os.Bundle
import app.ui.base.BaseActivity

/** Opens [target] from this screen with [data] as its extras. */
fun BaseActivity<*>.launch(target: Class<*>, data: Bundle?) = BaseActivity.launch(this, target, data)
