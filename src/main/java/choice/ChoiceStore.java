/*
 * Wraps one Store, the interface that saves a consent choice together with a raw Map of its
 * values.
 */
package choice;

import java.util.Map;

import camera.ChoiceAdapter;

/** Saves consent choices. */
public final class ChoiceStore {
    /** Where choices are kept. */
    public interface Store {
        void save(ChoiceAdapter choice, Map values);
    }

    public final Store store;

    public ChoiceStore(Store store) {
        this.store = store;
    }
}
