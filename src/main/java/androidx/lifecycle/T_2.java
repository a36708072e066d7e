// Own small type under the R8 name ChipAdapter kind 3 uses: the process lifecycle owner's counters.
package androidx.lifecycle;

/** a = started count, b = resumed count, c = pause sent, d = stop sent, f = its registry. */
public final class T_2 {
    public int a;
    public int b;
    /**
     * Both flags start true, so pause and stop count as already sent before anything has started.
     */
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f;

    public T_2(LifecycleRegistry registry) {
        this.f = registry;
    }
}
