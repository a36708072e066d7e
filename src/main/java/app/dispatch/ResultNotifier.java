/*
 * Shared state for one async outcome: the result and two listener sets.
 */
package app.dispatch;

import java.util.LinkedHashSet;
import java.util.Set;

/** A result and the listeners told of its success or failure. */
public final class ResultNotifier {
    /**
     * Volatile, so a result written on one thread is seen by readers on other threads.
     */
    public volatile AsyncResult result;
    /**
     * LinkedHashSet keeps registration order and ignores a listener added twice.
     */
    public final Set<ResultListener> successListeners = new LinkedHashSet<>();
    public final Set<ResultListener> failureListeners = new LinkedHashSet<>();
}
