package adapters

/** The chat's message adapter. */
typealias ChatAdapter = app.flights.ui.TypewriterAnimator
