/*
 * Holds the same Store type that ChoiceStore declares, so one implementation can serve both.
 */
package choicecache;

import choice.ChoiceStore;

/** Cached consent choices, saved through the same kind of store. */
public final class ChoiceCache {
    public final ChoiceStore.Store store;

    public ChoiceCache(ChoiceStore.Store store) {
        this.store = store;
    }
}
