package analytics

/** The app's event log under the name MainActivity uses. */
typealias EventLogger = Analytics
