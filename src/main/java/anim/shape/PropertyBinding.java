/*
 * Pairs a Class with a ValueConverter; both fields are final and set only by the constructor,
 * which stores nulls without checking.
 */
package anim.shape;

import registry.ValueConverter;

public final class PropertyBinding {
    public final Class valueClass;
    public final ValueConverter converter;

    public PropertyBinding(Class valueClass, ValueConverter converter) {
        this.valueClass = valueClass;
        this.converter = converter;
    }
}
