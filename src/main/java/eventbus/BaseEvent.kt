package eventbus

/** The app's event type under the name the screens' onEvent overrides use. */
typealias BaseEvent = event.Event
