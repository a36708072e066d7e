/*
 * Anything that can hand out a component object, typed only as Object.
 */
package app.components;

/** Owner of a component, as some Hilt bases use it. */
public interface GeneratedComponentOwner {
    Object generatedComponent();
}
