package app.ads3

/** The kind of the splash ad entry being tried. */
enum class AdKind { NONE, APP_OPEN, INTER, NATIVE }
