/*
 * Insertion-ordered map; a negative capacity such as -3 becomes 0 instead of throwing.
 */
package collection;

import java.util.LinkedHashMap;

/** A map with an initial capacity. */
public final class IndexedMap extends LinkedHashMap<Object, Object> {
    public IndexedMap(int capacity) {
        super(Math.max(capacity, 0));
    }
}
