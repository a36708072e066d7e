/*
 * Keeps one untyped value, set once at construction and never replaced.
 */
package state;

/** Holds a live value. */
public final class LiveDataHolder {
    public final Object liveData;

    public LiveDataHolder(Object liveData) {
        this.liveData = liveData;
    }
}
