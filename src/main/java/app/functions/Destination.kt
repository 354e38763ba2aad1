package app.functions

/** A navigation destination under the name MainNavigationListener uses. */
typealias Destination = androidx.navigation.NavDestination
