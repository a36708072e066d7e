/*
 * A static per-fragment registry: replace stores the new LiveData and strips the old one's
 * observers for the given lifecycle owner.
 */
package app.flights2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.WeakHashMap;

/**
 * The table live data each saved-items page observes now. The loaders start again each time the
 * page's view reaches STARTED and make a new live data; the one they replace loses its observers,
 * so observers do not pile up.
 */
final class TableObservers {
    /**
     * Weak keys let a fragment's entry go once the fragment is collected; the raw LiveData type
     * lets any element type fit.
     */
    private static final WeakHashMap<Object, LiveData> OBSERVED = new WeakHashMap<>();

    private TableObservers() {
    }

    static void replace(Object fragment, LiveData liveData, LifecycleOwner viewLifecycleOwner) {
        LiveData previous = OBSERVED.put(fragment, liveData);
        if (previous != null) {
            previous.removeObservers(viewLifecycleOwner);
        }
    }
}
