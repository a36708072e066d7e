/*
 * A single method that returns the owned component as an untyped Object.
 */
package components;

/** Owner of a component, as the Hilt bases use it. */
public interface GeneratedComponentManager {
    Object generatedComponent();
}
