package app.flights2

/** Hilt base of the saved-flights page. */
typealias BaseHomeFragment = HiltFragmentBaseC

/** Hilt base of the saved-airlines page. */
typealias BaseItemsFragment = HiltFragmentBaseA
