/*
 * Immutable pairing of a Class with a Binding, both stored unchecked by the constructor.
 */
package anim.shape;

import registry.Binding;

public final class TypeBinding {
    public final Class typeClass;
    public final Binding binding;

    public TypeBinding(Class typeClass, Binding binding) {
        this.typeClass = typeClass;
        this.binding = binding;
    }
}
