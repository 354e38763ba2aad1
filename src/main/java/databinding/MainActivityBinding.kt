package databinding

/** The main screen's binding under the name MainActivity uses. */
typealias MainActivityBinding = app.binding.MainActivityBinding
