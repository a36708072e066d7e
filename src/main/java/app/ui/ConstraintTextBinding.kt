package app.ui

/** The intro ad-page binding under the name MultiTypeAdapter imports. */
typealias ConstraintTextBinding = rowbinding.ConstraintTextBinding
