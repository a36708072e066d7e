// Own small type under the R8 name ChipAdapter kind 3 uses: a lifecycle registry that takes events (e).
package androidx.lifecycle;

public final class C_2 {
    public final LifecycleRegistry registry;

    public C_2(LifecycleRegistry registry) {
        this.registry = registry;
    }

    public void e(o_2 event) {
        registry.handleLifecycleEvent(Lifecycle.Event.valueOf(event.name()));
    }
}
