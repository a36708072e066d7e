/*
 * Groups a key class, a value class and a Converter into one immutable record; the constructor
 * stores each argument as given, nulls included.
 */
package anim.shape;

import registry.Converter;

public final class ResolvedProperty {
    public final Class keyClass;
    public final Class valueClass;
    public final Converter converter;

    public ResolvedProperty(Class keyClass, Class valueClass, Converter converter) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.converter = converter;
    }
}
