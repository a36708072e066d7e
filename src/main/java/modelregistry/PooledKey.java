/*
 * Wraps a value as a key whose equality and hash are those of the value. obtain reuses an instance
 * from the static pool when one is queued, polling it under the pool's lock, and otherwise
 * allocates a new one.
 */
package modelregistry;

import java.util.ArrayDeque;

public final class PooledKey {
    public static final ArrayDeque pool;

    public Object value;

    static {
        // reading this field initialises the utility class first
        char[] chars = N2.Util.CHARS;
        pool = new ArrayDeque(0);
    }

    public static PooledKey obtain(Object obj) {
        PooledKey poll;
        ArrayDeque arrayDeque = pool;
        synchronized (arrayDeque) {
            poll = (PooledKey) arrayDeque.poll();
        }
        if (poll == null) {
            poll = new PooledKey();
        }
        poll.value = obj;
        return poll;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PooledKey)) {
            return false;
        }
        PooledKey key = (PooledKey) obj;
        key.getClass();
        // value must be non-null here and in hashCode, or the call throws NullPointerException.
        return this.value.equals(key.value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }
}
