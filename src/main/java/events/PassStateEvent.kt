package events

/** Posted (sticky) when MainActivity's launch count is set; Home then loads its list. */
class PassStateEvent
