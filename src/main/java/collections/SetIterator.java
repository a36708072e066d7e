/*
 * Iterates a snapshot of a WeakRefSet, copied while the set's monitor is held. Later changes to
 * the set neither appear nor throw ConcurrentModificationException. remove is unsupported.
 */
package collections;

import java.util.Iterator;

/** Iterates a copy of a set, so the set may change meanwhile. */
public final class SetIterator implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public SetIterator(WeakRefSet set) {
        synchronized (set) {
            this.iterator = new java.util.ArrayList<Object>(set).iterator();
        }
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
