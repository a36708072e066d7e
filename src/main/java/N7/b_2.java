/*
 * A single-method interface through which callers get a component as an untyped Object.
 */
package N7;

/** Owner of a component, as the Hilt bases use it (the component is read through i()). */
public interface b_2 {
    Object i();
}
