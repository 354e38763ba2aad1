package app.navigation

import android.app.Activity
import android.os.Bundle
import app.ui.base.BaseActivity

/** Opens the screen cls with data as its extras. */
fun Activity.launch(cls: Class<*>, data: Bundle?) = BaseActivity.launch(this, cls, data)
