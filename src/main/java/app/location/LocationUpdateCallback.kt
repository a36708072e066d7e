package app.location

/** A value callback an observer adapter can wrap (kinds above 7). */
typealias LocationUpdateCallback = (Any?) -> Any?
