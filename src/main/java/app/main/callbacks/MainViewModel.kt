package app.main.callbacks

import androidx.lifecycle.ViewModel

/**
 * The state the main screen's fragments share: how many times a theme was applied this session
 * (the result screen's rating offer counts it).
 */
class MainViewModel : ViewModel() {
    var offerClickCount: Int = 0
}
