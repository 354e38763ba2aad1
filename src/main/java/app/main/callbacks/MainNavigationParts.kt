package app.main.callbacks

import androidx.navigation.NavDestination
import app.binding.BottomNavBase
import vn.fenvomex.battery5.presenter.main.MainActivity

// The names MainNavigationListener reads from the navigation library and the main screen.
val NavDestination.name: String get() = displayName
val NavDestination.info: NavDestination get() = this
fun MainActivity.getBinding(): BottomNavBase = binding
val BottomNavBase.bottomNav get() = bottomNavView
