package app.main.callbacks

import androidx.lifecycle.e0_2

/**
 * Declares no members of its own.
 */
class MainViewModel : e0_2()
