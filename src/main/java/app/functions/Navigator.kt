package app.functions

/** The navigation controller under the name MainNavigationListener uses. */
typealias Navigator = androidx.navigation.NavController
