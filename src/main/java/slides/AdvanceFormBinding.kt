package slides

/** The intro slide binding under the name MultiTypeAdapter imports. */
typealias AdvanceFormBinding = support.AdvanceFormBinding
