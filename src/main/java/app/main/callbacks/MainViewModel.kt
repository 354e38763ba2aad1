package app.main.callbacks

import androidx.lifecycle.e0_2

/**
 * The state the main screen's fragments share: how many times a theme was applied this session
 * (the result screen's rating offer counts it).
 */
class MainViewModel : e0_2() {
    var offerClickCount: Int = 0
}
