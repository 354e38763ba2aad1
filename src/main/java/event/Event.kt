package event

/** Something that happened in the app, handed to each live screen's onEvent. */
open class Event
