/*
 * Has a single factory method that takes a ConstraintRowBinding and returns a non-null, untyped
 * component.
 */
package components

import binding.ConstraintRowBinding

/** Creates a component from its container. */
interface ComponentProvider {
    fun create(bundle: ConstraintRowBinding): Any
}
