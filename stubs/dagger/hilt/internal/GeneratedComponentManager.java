// Stand-in for Hilt (dagger.hilt): owner of a component.
package dagger.hilt.internal;

/**
 * Not generic, unlike Hilt's GeneratedComponentManager<T>.
 */
public interface GeneratedComponentManager {
    Object generatedComponent();
}
