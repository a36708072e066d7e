/*
 * A single method, build, returns the ViewModelComponents that an implementer supplies.
 */
package entrypoints;

import holders.ViewModelComponents;

/** Gives an activity base what its view-model factory is built from. */
public interface ViewModelComponentProvider {
    ViewModelComponents build();
}
