package app.search

/** Row callback of AdConfig2's airport search list (viewType 1): receives the tapped airport row. */
interface AirlineSearchCallback : (Any?) -> Unit
