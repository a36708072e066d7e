package app.state

/** An owner with a saved-state registry. */
typealias StateRegistryOwner = androidx.savedstate.SavedStateRegistryOwner
