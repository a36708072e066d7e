/*
 * Holds a mutable, unsynchronized ArrayList of pending request objects that callers add to and
 * remove from.
 */
package app.callback;

import java.util.ArrayList;
import java.util.List;

/** Futures of requests still running. */
public final class RequestMonitor {
    public final List<Object> pendingRequests = new ArrayList<>();
}
